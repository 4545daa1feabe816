/*
 * Sends the ad click through execute, with AdsClickInnerContinuation as the block and
 * ConfigAdsClickIdentity leaving the result unchanged.
 */
package ixlevia.network.repositories

import analytics.AdsClickEvent
import ixlevia.network.repositories.ConfigRepositoryBase.Impl
import ixlevia.network.base.NetworkResult

internal suspend fun ConfigRepositoryBase.Impl.adsClick(event: AdsClickEvent): NetworkResult<Any> {
    val continuation = AdsClickInnerContinuation(this, event)
    return execute(request = event, block = continuation, transform = ConfigAdsClickIdentity)
}
