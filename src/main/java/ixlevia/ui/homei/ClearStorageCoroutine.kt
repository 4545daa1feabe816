/*
 * Turns a config's label into a string through AdCryptoHelper and reorders its characters with
 * swapChars when it is longer than 16. It then calls clearAll on three storages and passes the
 * result, with the cached subscription id, to LogUtil.importConfig.
 */
package ixlevia.ui.homei

import ang.util.LogUtil
import ang.util.StorageManager
import app.v2ray.V2rayConfig
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.ViewHelpers

internal suspend fun clearStorage(config: V2rayConfig, viewModel: MainViewModel) {
    val context = viewModel.application
    val cachedSubscriptionId = ViewHelpers.cachedSubscriptionId
    // A null label turns into the four-character text "null", so it skips the reordering.
    val status = config.label?.let { AdCryptoHelper.decryptWithKey(context, it) }.toString()

    // Missing priority and weight fall back to 11 and 15 as the swapChars arguments.
    val crc = if (status.length > 16) {
        val shuffleMultiplier = config.priority ?: 11
        val shuffleDivisor = config.weight ?: 15
        AdCryptoHelper.swapChars(shuffleMultiplier, shuffleDivisor, status)
    } else {
        status
    }

    // Any exception is printed and swallowed, and a clear that throws skips the import.
    try {
        StorageManager.configStorage.clearAll()

        StorageManager.mainStorage.clearAll()

        StorageManager.cacheStorage.clearAll()

        LogUtil.importConfig(crc, cachedSubscriptionId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
