/*
 * Forwards network callbacks to a ConnectivityLiveData. An available network goes to its
 * updateNetworkState, which decides what to post. A lost network posts the pair (true, false); on
 * API 23 and up this happens only after a one-second main-thread check finds no active network
 * left.
 */
package app.network.monitor

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper
import connectivity.ConnectivityLiveData
import ixlevia.checker.CrashReporter

class NetworkListener(val monitor: ConnectivityLiveData) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.updateNetworkState(network)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Below API 23 the lost state is posted at once, since activeNetwork needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // If another network becomes active within the second, nothing is posted.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (monitor.connectivityManager?.activeNetwork == null) {
                        monitor.postValue(Pair(true,false))
                    }
                }, 1000)
            } catch (e: Exception) {
                // If scheduling the delayed check throws, the error is recorded and the lost state
                // is posted immediately.
                CrashReporter.recordError(e)
                monitor.postValue(Pair(true,false))
            }
        } else {
            monitor.postValue(Pair(true,false))
        }
    }


    companion object {
        const val DEFAULT_STATE = 0

    }
}
