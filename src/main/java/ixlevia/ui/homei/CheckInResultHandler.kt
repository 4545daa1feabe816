/*
 * Reacts to a check-in result by either showing the app-open ad or starting the connected flow,
 * using flags held on the fragment. The ad path needs check and bsg both true and no ad pending or
 * showing; it then deselects every item and branches on connectTypeA. A RESULT_OK value shows the
 * ad only when the stored state is connected and the current config allows app-open ads. Any other
 * value, while appOpenShown is false, runs a one-second loading indicator and calls
 * handleConnectedAt with ads disabled. Setting adShowing in these branches keeps the ad path
 * closed for later results.
 */
package ixlevia.ui.homei

import android.app.Activity
import androidx.lifecycle.viewModelScope
import entity.checkin.CheckInResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import senso.vpn.android.R

/** Handles the check-in result: shows the app-open ad or starts the connection. */
class CheckInResultHandler(private val fragment: MainFragment) : (CheckInResult?) -> Unit {
    override fun invoke(it: CheckInResult?) {
                // A fragment that is being removed, or a null result, is ignored.
                if (fragment.isRemoving || it == null) return
                val shouldShowAd = it.check == true &&
                    !fragment.adPending && it.bsg == true && fragment.adShowing.not()
                if (shouldShowAd) {
                    fragment.viewModel.deselectAll()
                    // On RESULT_OK the pending flag is cleared even when no ad follows.
                    if (it.connectTypeA == Activity.RESULT_OK) {
                        fragment.adPending = false
                        if (fragment.preferencesManager.isConnected == true) {
                            if (fragment.currentConfig()?.showAppOpenAd == true) {
                                fragment.viewModel.setProgress(true)
                                fragment.viewModel.updateLoading(true)
                                fragment.activity?.let { act ->
                                    val adId = fragment.getString(R.string.interstitial_appopen_id)
                                    fragment.showAppOpenAd(act, adId)
                                }
                                fragment.adShowing = true
                            }
                        }
                    } else {
                        if (!fragment.appOpenShown) {
                            fragment.activity?.let { act ->
                                fragment.viewModel.setProgress(true)
                                fragment.viewModel.updateLoading(true)
                                // Progress and loading are cleared on the UI thread after 1000 ms,
                                // however long handleConnectedAt takes.
                                fragment.viewModel.viewModelScope.launch {
                                    delay(1000)
                                    act.runOnUiThread {
                                        fragment.viewModel.setProgress(false)
                                        fragment.viewModel.updateLoading(false)
                                    }
                                }
                                fragment.adShowing = true
                                fragment.handleConnectedAt(
                                    host = act,
                                    isAutoConnect = null,
                                    connected = MainViewModel.ConnectionState.Connected(""),
                                    index = it.connectTypeAV2,
                                    adsEnabled = false
                                )
                            }
                        }
                    }
                } else if (fragment.preferencesManager.isConnected == true) {
                    // Without the ad conditions, a connected state still shows the app-open ad if
                    // the config enables it; adShowing is set only in that case.
                    if (fragment.currentConfig()?.showAppOpenAd == true) {
                        fragment.viewModel.setProgress(true)
                        fragment.viewModel.updateLoading(true)
                        fragment.activity?.let { act ->
                            val adId = fragment.getString(R.string.interstitial_appopen_id)
                            fragment.showAppOpenAd(act, adId)
                        }
                        fragment.adShowing = true
                    }
                }
    }
}
