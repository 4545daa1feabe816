/*
 * Reacts to each ConnectionState the main screen's view model publishes, keeping the session flags
 * on MainFragment and driving its UI and tunnel calls. A premium config has its own branch, which
 * tracks the v2ray/ssh and cisco tunnels with separate flags and then either tears the session
 * down or starts the post-connect step. Other configs first pass filters: an unexplained
 * Disconnected or a forced disconnect tears down, a repeated state is dropped, and a Connected
 * with no pending connect only repaints. States that get past these filters are posted to the
 * application-wide holder and handled by type: Idle resets and reloads, Connected starts the
 * connect, Disconnected tears down, and Connecting paints the yellow starting look.
 */
package ixlevia.ui.homei

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import senso.vpn.android.R
import ixlevia.YashaApplication

internal class ConnectionStateObserver(private val fragment: MainFragment) :
    Function1<MainViewModel.ConnectionState, Unit> {
    override fun invoke(state: MainViewModel.ConnectionState) {

        val config = fragment.currentConfig()
        // isPremiumConfig is nullable, so only true takes this branch. When the inner check fails
        // (a Connecting state, or both the cisco and v2ray flags already set), control falls
        // through to the shared handling after the if chain.
        if (config != null && config.isPremiumConfig == true) {
            // Premium configs run a v2ray/ssh tunnel and a cisco tunnel; each is tracked separately
            if (!(fragment.isCiscoConnecting && fragment.isV2rayConnecting) &&
                state !is MainViewModel.ConnectionState.Connecting
            ) {
                if (state is MainViewModel.ConnectionState.Connected) {
                    val type = state.type
                    // v2ray and ssh share one pair of flags, and a type other than these three
                    // sets none.
                    if (type == "v2ray" || type == "ssh") {
                        fragment.isV2rayConnecting = true
                        fragment.isSshConnecting = true
                        YashaApplication.viewModelState.postValue(state)
                    }
                    if (type == "cisco") {
                        fragment.isCiscoConnecting = true
                        fragment.isCiscoActive = true
                        YashaApplication.viewModelState.postValue(state)
                    }
                }
                // Disconnected sets the connecting flag true just as Connected does. Only
                // isSshConnecting or isCiscoActive tells the two apart.
                if (state is MainViewModel.ConnectionState.Disconnected) {
                    val type = state.type
                    if (type == "v2ray" || type == "ssh") {
                        fragment.isV2rayConnecting = true
                        fragment.isSshConnecting = false
                    }
                    if (type == "cisco") {
                        fragment.isCiscoConnecting = true
                        fragment.isCiscoActive = false
                    }
                }
                // With neither tunnel active, the session ends. For example, a cisco Disconnected
                // before any ssh Connected leaves both flags false and calls disconnectVpn.
                if (!fragment.isCiscoActive && !fragment.isSshConnecting) {
                    fragment.disconnectVpn()
                }
                // This cannot run in the same pass as the teardown above. cisco always starts the
                // post-connect step, while ssh starts it only before startVpnConnection sets
                // ready, so later ssh reports skip it.
                if (fragment.isCiscoActive || (fragment.isSshConnecting && !fragment.mainViewModel().ready)) {
                    fragment.startVpnConnection(MainViewModel.ConnectionState.Connected(""), true)
                }
                // Premium states handled here skip the global post and the per-state handling
                // below.
                return
            }
        } else if ((state is MainViewModel.ConnectionState.Disconnected && !fragment.isPendingConnect) ||
            fragment.mainViewModel().ipInfo.value == true
        ) {
            // ipInfo holding true is the mark ResetSessionAction leaves, and startConnection
            // clears it to null.
            fragment.disconnectVpn()
            return
        } else {
            // A repeat of the last state is dropped while the view model isn't ready. Connected is
            // never dropped here.
            if (state == fragment.lastState && !fragment.mainViewModel().ready &&
                state !is MainViewModel.ConnectionState.Connected
            ) {
                return
            }
            fragment.lastState = state
            // A Connected with no pending connect only repaints the connected look; no ad gate or
            // timer starts.
            if (state is MainViewModel.ConnectionState.Connected && !fragment.isPendingConnect) {
                fragment.showStatusMessage(state.type)
                return
            }
        }

        state.toString()
        // postValue may be called off the main thread and delivers later, so observers of the
        // holder see the state after this method returns.
        YashaApplication.viewModelState.postValue(state)

        // Idle cancels the connect and server jobs and every view-model job, marks
        // Connecting("v2ray") and reloads configs, then hides the wait views.
        if (state is MainViewModel.ConnectionState.Idle) {
            fragment.connectJob?.cancel(null)
            fragment.connectJob = null
            fragment.mainViewModel().cancelAllJobs("connectionStatus")
            fragment.serverJob?.cancel(null)
            fragment.serverJob = null
            fragment.setStatusText("connectionStatus Error")
            fragment.mainViewModel().setConnectionState(MainViewModel.ConnectionState.Connecting("v2ray"))
            fragment.mainViewModel().loadConfigs(false)
            fragment.binding!!.waitLayout.visibility = View.GONE
            fragment.binding!!.connectProgress.visibility = View.GONE
        } else if (state is MainViewModel.ConnectionState.FullConnected) {
            fragment.showStatusMessage(state.type)
        } else if (state is MainViewModel.ConnectionState.Connected) {
            fragment.mainViewModel().ready.toString()
            // startVpnConnection sets ready, so this runs once per session. Later Connected
            // reports find ready true and do nothing.
            if (!fragment.mainViewModel().ready) {
                val watchJob = fragment.vpnWatchJob
                if (watchJob != null) {
                    watchJob.cancel(null)
                    fragment.vpnWatchJob = null
                }
                fragment.startVpnConnection(state, false)
            }
        } else if (state !is MainViewModel.ConnectionState.Connecting) {
            // In this branch only Disconnected acts; any other state type is ignored.
            if (state is MainViewModel.ConnectionState.Disconnected) {
                fragment.disconnectVpn()
            }
        } else {
            // Connecting clears the server-error flag and paints every status view in the yellow
            // starting colour.
            fragment.isServerError = false

            val b = fragment.binding!!
            b.connectStatusText.text = "Starting..."
            b.planStatusText.text = fragment.getString(R.string.connecting)
            val yellowColor = ContextCompat.getColor(fragment.requireContext(), R.color.material_yellow_700)
            b.planStatusText.setTextColor(yellowColor)
            b.shadowView.setBackgroundClr(yellowColor)
            b.shadowView.setShadowColor(yellowColor)
            b.connectStatusImage.setColorFilter(yellowColor, PorterDuff.Mode.SRC_IN)
            b.ripplePulseLayout.updatePaint(yellowColor, "0")
            b.countryLayout.visibility = View.VISIBLE
            b.countryRootLayout.visibility = View.GONE
            b.timerLayout.visibility = View.GONE
            b.premiumBottomLayout.visibility = View.GONE
            // While a connect job or VPN start is already running, the promo views keep their
            // current visibility.
            if (!fragment.isConnecting()) {
                val current = fragment.currentConfig()
                // Only an explicit isFreeConfig false hides the description; null or true shows
                // it.
                if (current != null && current.isFreeConfig == false) {
                    b.premiumDescLayout.visibility = View.GONE
                    b.preLottie.visibility = View.GONE
                } else {
                    b.premiumDescLayout.visibility = View.VISIBLE
                    b.preLottie.visibility = View.GONE
                }
                b.preLottie2.visibility = View.GONE
            }
        }
    }
}
