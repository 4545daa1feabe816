package ixlevia.ui.homei

import app.request.AddBaseUrlReq
import ixlevia.base.AdCryptoHelper

/**
 * Sends the stored base URL with the device token; DiscardingResultCollector discards every result.
 */
internal suspend fun addBaseUrlCoroutine(model: MainViewModel) {
    model.configRepository.updateServerInfo(
        AddBaseUrlReq(
            model.preferences.getBaseUrl(),
            AdCryptoHelper.getAndroidIdToken(model.application)
        )
    )
        .collect(DiscardingResultCollector)
}
