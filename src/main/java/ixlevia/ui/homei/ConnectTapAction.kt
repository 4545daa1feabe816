/*
 * Handles a tap on the connect control by running checks in a fixed order. A tap is ignored while
 * ads load, blocked when the config is flagged, answered with a warning when the network is down,
 * or treated as a wish to stop a connect already in progress. Only when all these checks pass does
 * it start a connection. It reads and writes fragment state, userTappedConnect and
 * networkRetryCount, and clears viewModel.ready before starting.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R
import ixlevia.checker.CrashReporter

class ConnectTapAction(private val fragment: MainFragment) :
    () -> Unit {
    override fun invoke() {
        // Status text equal to the ad-loading string means a tap now is dropped before any state
        // changes.
        if (fragment.binding!!.connectStatusText.text == fragment.getString(R.string.ad_loading)) {
            return
        }
        // This is set before the checks below, so it stays true even when a later check returns
        // early.
        fragment.userTappedConnect = true
        val config = fragment.currentConfig()
        // A flagged config stops the connect and offers support; a null config or a false flag
        // goes on.
        if (config?.flag == true) {
            val context = fragment.activity
            if (context != null) {
                val ad = AlertDialogs.create(context)
                val applicationName = fragment.getString(R.string.app_name)
                val color = ContextCompat.getColor(context, R.color.black)
                AlertDialogs.title(ad, applicationName, 18, color)
                val message = fragment.getString(R.string.only_b)
                val color1 = ContextCompat.getColor(context, R.color.black)
                AlertDialogs.message(ad, message, color1)
                AlertDialogs.icon(ad, 2)
                AlertDialogs.prepare(ad)
                AlertDialogs.show(ad)
                val support = fragment.getString(R.string.support)
                // The activity is cast to MainYashaActivity for the support link, so a different
                // host class makes this cast throw.
                AlertDialogs.positiveButton(ad, support, true, OpenSupportLinkAction(context as MainYashaActivity))
                return
            }
            return
        }
        // The network warning appears at most twice in a row. With the count at 0 and then 1, the
        // warning shows. The third tap, with the count at 2, falls through and tries to connect.
        if (!fragment.networkAvailable && fragment.networkRetryCount < 2) {
            fragment.networkRetryCount = fragment.networkRetryCount + 1
            if (fragment.activity != null) {
                val context = fragment.activity
                if (context != null) {
                    val ad = AlertDialogs.create(context)
                    AlertDialogs.title(ad, "Network", 18, ContextCompat.getColor(context, R.color.black))
                    AlertDialogs.message(
                        ad,
                        "Wifi or Mobile data is not enabled. Please check if your Wifi or mobile data is enabled and try again.",
                        ContextCompat.getColor(context, R.color.black)
                    )
                    AlertDialogs.icon(ad, 4)
                    AlertDialogs.prepare(ad)
                    AlertDialogs.show(ad)
                    AlertDialogs.positiveButton(ad, "OK", true, null)
                }
            }
            return
        }
        // Any tap that gets this far resets the warning count, so a later network loss warns twice
        // again.
        fragment.networkRetryCount = 0
        // Connecting state or the "Starting..." text means a connect is underway. A tap then
        // builds a stop prompt, whose yes calls ResetSessionAction and whose no does nothing,
        // instead of starting again.
        if (fragment.viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Connecting || fragment.binding!!.connectStatusText.text == "Starting...") {
            try {
                val context = fragment.activity
                if (context != null) {
                    val ad = AlertDialogs.create(context)
                    val title = fragment.getString(R.string.connecting)
                    val color = ContextCompat.getColor(context, R.color.black)
                    AlertDialogs.title(ad, title, 18, color)
                    val message = fragment.getString(R.string.are_you_sure_you_want_to_stop_connecting_process)
                    val color1 = ContextCompat.getColor(context, R.color.black)
                    AlertDialogs.message(ad, message, color1)
                    AlertDialogs.icon(ad, 3)
                    AlertDialogs.prepare(ad)
                    val yes = fragment.getString(R.string.yes)
                    AlertDialogs.positiveButton(ad, yes, true, ResetSessionAction(fragment))
                    val no = fragment.getString(R.string.no)
                    AlertDialogs.negativeButton(ad, no, true, NoOpAction)
                }
                // Without an exception this returns even when the activity is null, so no
                // connection starts.
                return
            } catch (e: Exception) {
                CrashReporter.recordError(e)
                fragment.viewModel.ready = false
                fragment.startConnection()
                return
            }

        }
        // The ready flag is cleared before startConnection on both paths that start a connection.
        fragment.viewModel.ready = false
        fragment.startConnection()
    }
}
