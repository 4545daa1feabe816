package ixlevia.network.repositories

import ads.AdsClickEvent
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Result is typed Any because the mapper applies no shaping to the body.
 */
internal suspend fun ConfigRepositoryImpl.adsClick(event: AdsClickEvent): ApiResult<Any> {
    val continuation = AdsClickInnerContinuation(this, event)
    // The event is passed as request as well as captured in the continuation.
    return execute(request = event, block = continuation, mapper = ConfigAdsClickIdentity)
}
