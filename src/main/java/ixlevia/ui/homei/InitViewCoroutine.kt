/*
 * Reports an ad-click event through the view model's config source and drains the returned flow.
 * The event carries a device ID token, which is null when detached from an activity, and the
 * device name.
 */
package ixlevia.ui.homei

import analytics.AdsClickEvent
import kotlinx.coroutines.flow.collect
import ixlevia.checker.DeviceInfo
import ixlevia.base.AdCryptoHelper

internal suspend fun initView(fragment: MainFragment) {
    val ip = fragment.activity?.let {
        AdCryptoHelper.getAndroidIdToken(it)
    }
    val data = AdsClickEvent(
        userId = ip,
        device = DeviceInfo.getDeviceName().toString(),
    )
    fragment.viewModel
        .configSource
        .adClick(data)
        .collect()
}
