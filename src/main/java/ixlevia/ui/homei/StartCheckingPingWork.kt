/*
 * Pings the host of the config at selectedIndex in shuffledConfigs. The stored ip is decrypted,
 * then a HostPingTask sending three pings to PingCallback is wrapped in SwitchTask and started on
 * the AsyncTask pool. Once selectedIndex reaches the list size, job is cancelled instead.
 */
package ixlevia.ui.homei

import android.os.AsyncTask
import tasks.HostPingTask
import tasks.SwitchTask
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.CrashReporter
import ixlevia.ui.homei.MainViewModel.ViewModelFactory

internal suspend fun MainViewModel.startCheckingPing() {
    try {
        if (selectedIndex < shuffledConfigs.size) {
            val v2rayConfig = shuffledConfigs[selectedIndex]
            val url = v2rayConfig.ip
            val decryptedUrl = url?.let { AdCryptoHelper.decryptWithKey(application, it) }
            // If ip is null, decryptedUrl is null, and toString turns it into the text "null",
            // which becomes the host.
            val stringUrl = decryptedUrl.toString()

            val pingTest = SwitchTask(
                0, HostPingTask(host = stringUrl, count = 3,
                listener = ViewModelFactory(),
                callback = PingCallback(
                    model = this,
                    host = stringUrl
                ))
            )
            // The test runs on the AsyncTask thread pool, so results reach PingCallback off this
            // coroutine.
            AsyncTask.execute { pingTest.run() }
        } else {
            job?.cancel()
        }
    } catch (e: Exception) {
        // Any exception on this path is recorded instead of being thrown to the caller.
        CrashReporter.recordError(e)
    }
}
