/*
 * Handles a failed app-config load. It checks whether the active network is Wi-Fi or cellular. If
 * neither is present, it shows a one-time network error dialog whose "Try again" button runs
 * ActivityRefreshAction. Otherwise, or once that dialog has been used up, it reloads the configs
 * at once. The error passed in is not inspected; only a fixed message is logged.
 */
package ixlevia.ui.homei

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class NetworkFailureDialog(
    private val activity: MainYashaActivity
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Log.d("MainYashaActivity", "onAppConfigFailure")

        // From API 23 on, the capabilities of the active network are checked. Below that, the type
        // of the older activeNetworkInfo is checked.
        val useCapabilities = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        
        // 检查WiFi连接
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val hasWifi = if (useCapabilities) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Null capabilities, as when no network is active, count as no Wi-Fi. The same holds
            // for cellular below.
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }

        // 检查移动网络连接
        val mobileConnectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val hasMobile = if (useCapabilities) {
            val networkCapabilities = mobileConnectivityManager.getNetworkCapabilities(mobileConnectivityManager.activeNetwork)
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } else {
            mobileConnectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
        }

        // Without any network the retry dialog is shown once, otherwise the config is requested again
        if (!hasWifi && !hasMobile && activity.retryCount < 1) {
            activity.retryCount++
            val dialog = AlertDialogs.create(activity)
            val title = activity.getString(R.string.network_er)
            val titleColor = ContextCompat.getColor(activity, R.color.black)
            AlertDialogs.title(dialog, title, 18, titleColor)
            val message = activity.getString(R.string.wifi_or_mobile_data)
            val messageColor = ContextCompat.getColor(activity, R.color.black)
            AlertDialogs.message(dialog, message, messageColor)
            AlertDialogs.icon(dialog, 4)
            AlertDialogs.show(dialog)
            AlertDialogs.prepare(dialog)
            AlertDialogs.positiveButton(dialog, "Try again", true, ActivityRefreshAction(activity))
        } else {
            activity.loadConfigs()
        }
    }
}
