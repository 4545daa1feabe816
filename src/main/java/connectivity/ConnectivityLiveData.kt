/*
 * Publishes connectivity as a LiveData pair of booleans. The first value is false only when an
 * available network has neither Wi-Fi nor cellular transport. The second value marks whether the
 * transport or the default data subscription changed since the last update. While observed, it
 * registers a NetworkListener for internet-capable networks, which calls updateNetworkState on
 * arrival and posts directly on loss; the callback is unregistered when inactive. lastTransport
 * and lastDataSubscriptionId carry state between updates, and construction registers the
 * subscription manager with SubscriptionHelper on API 22 and up.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import app.network.monitor.NetworkListener
import ang.service.SubscriptionHelper
import ixlevia.checker.CrashReporter

class ConnectivityLiveData(context: Context) : MutableLiveData<Pair<Boolean,Boolean>>() {
    /**
     * as? yields null when the service is missing, and every use goes through ?., so the calls
     * then do nothing.
     */
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    /**
     * One callback object per instance, so onInactive unregisters exactly the object onActive
     * registered.
     */
    val networkCallback = NetworkListener(this)

    /**
     * Null until the first Wi-Fi or cellular update, so that first update always reports a change.
     */
    var lastTransport: Int? = null
    var lastDataSubscriptionId: Int? = null



    override fun onActive() {
        try {
            val networkRequestBuilder = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            connectivityManager?.registerNetworkCallback(networkRequestBuilder.build(), networkCallback)
        } catch (e: Exception) {
            // A failed registration posts the same pair a lost network posts.
            postValue(Pair(true, false))
            CrashReporter.recordError(e)
        }
    }

    override fun onInactive() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    fun updateNetworkState(network: Network) {
        val capabilities = connectivityManager?.getNetworkCapabilities(network)

        // Null capabilities post nothing.
        capabilities?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                println("Connected to Wi-Fi")
                val transportChanged = lastTransport != NetworkCapabilities.TRANSPORT_WIFI
                lastTransport = NetworkCapabilities.TRANSPORT_WIFI
                postValue(Pair(true,transportChanged))
            } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                println("Connected to Mobile Data")
                // Below API 24 the id is -1. For example, Wi-Fi to cellular, or cellular on
                // subscription 1 to subscription 2, gives true; the same cellular subscription
                // again gives false.
                val subscriptionId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SubscriptionManager.getDefaultDataSubscriptionId()
                } else {
                    -1
                }

                val dataStateChanged = lastTransport != NetworkCapabilities.TRANSPORT_CELLULAR || lastDataSubscriptionId != subscriptionId
                lastTransport = NetworkCapabilities.TRANSPORT_CELLULAR
                lastDataSubscriptionId = subscriptionId

                postValue(Pair(true,dataStateChanged))
            } else {
                // Other transports leave lastTransport untouched, so Wi-Fi, then this case, then
                // Wi-Fi again reports no change.
                postValue(Pair(false,false))
            }
        }
    }
    companion object{
        const val NO_TRANSPORT = 0
    }


    init {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager)?.let {
                SubscriptionHelper.register(it)
            }
        }
    }
}
