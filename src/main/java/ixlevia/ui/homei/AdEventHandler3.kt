/*
 * Reacts to ad state changes on the main screen and acts only on AdFailed and AdInteracted; every
 * other state does nothing. Both handled states take the same path. When the connection flag is
 * true, the fragment's ad timer is cancelled and cleared, then a new connection starts if the idle
 * flag is true, or onConnected receives the captured state if not. Otherwise progress is turned
 * off, and loading is cleared on the view model when configs exist, or an ad loading log is
 * reported when they do not. The two states differ only in the rewardEarned value they leave on
 * the fragment.
 */
package ixlevia.ui.homei

import kotlin.jvm.internal.Lambda
import ixlevia.ad.AdState

/**
 * Gestisce gli eventi degli annunci.
 */
@Suppress("DEPRECATION")
private class AdEventHandler3(
    private val isConnected: Boolean?,
    private val fragment: MainFragment,
    private val isIdle: Boolean?,
    private val state: MainViewModel.ConnectionState.Connected
) : Lambda<Unit>(1), Function1<AdState, Unit> {
    /**
     * The constructor flags and state are fixed when the handler is built, so every event is
     * judged against those captured values, not the connection at the moment the event arrives.
     */
    override fun invoke(event: AdState) {
        when (event) {
            AdState.AdLoading -> {
                // L'annuncio è in caricamento; nessuna azione richiesta.
            }
            AdState.AdLoaded -> {
                // L'annuncio è stato caricato correttamente; nessuna azione richiesta.
            }
            AdState.AdFailed -> {
                // Only an explicit true counts here; a null flag takes the disconnected path.
                if (isConnected == true) {
                    // The timer is cancelled before its reference is dropped, so it is stopped
                    // rather than merely forgotten.
                    fragment.adTimer?.cancel()
                    fragment.adTimer = null
                    if (isIdle == true) {
                        fragment.startConnection("")
                    } else {
                        fragment.onConnected(state)
                    }
                } else {
                    fragment.viewModel.setProgress(false)
                    // A failed ad leaves no reward, unlike AdInteracted below, which sets it to
                    // true.
                    fragment.rewardEarned = false
                    // Only a null configs value counts as missing here; an empty one still clears
                    // loading, unlike the null-or-empty check in AdFullScreenCallback.
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.updateLoading(false)
                    } else {
                        fragment.viewModel.reportLog("ad loading", true)
                    }
                }
            }
            AdState.AdShowed -> {
                // L'annuncio è stato mostrato; nessuna azione richiesta.
            }
            AdState.AdIdle -> {
                // Lo stato è inattivo; nessuna azione richiesta.
            }
            AdState.AdDismissed -> {
                // L'annuncio è stato chiuso; nessuna azione richiesta.
            }
            AdState.AdInteracted -> {
                if (isConnected == true) {
                    fragment.adTimer?.cancel()
                    fragment.adTimer = null
                    if (isIdle == true) {
                        fragment.startConnection("")
                    } else {
                        fragment.onConnected(state)
                    }
                } else {
                    fragment.viewModel.setProgress(false)
                    // Interaction is the only ad state that marks the reward as earned.
                    fragment.rewardEarned = true
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.updateLoading(false)
                    } else {
                        fragment.viewModel.reportLog("ad loading", true)
                    }
                }
            }
        }
    }
}
