/*
 * Reads values used in connection reporting: a manifest meta-data entry passed through
 * AdCryptoHelper, and a text description of the active network joined with the saved user IP and
 * provider.
 */
package ixlevia.checker

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import ixlevia.base.AdCryptoHelper
import ixlevia.storage.sharedpreferences.PreferencesStorage

internal object NetworkUtils {
    /**
     * AdCryptoHelper.decryptWithAppName turns a fixed encoded string into the meta-data key. The
     * value found is returned after encryptWithKey; the result is null if the bundle or key is
     * missing, or if the package lookup fails.
     */
    fun getMetaDataValue(context: Application): String? {
        return try {
            val pm = context.packageManager
            val ai = pm.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            bundle?.getString(
                AdCryptoHelper.decryptWithAppName(
                    context,
                    "VISZiu911fr29g0zhglXPIJnl9IIc9++h69QdQplx+u5Oz1CI1JUvmB9BWpQkynI"
                )
            )?.let { AdCryptoHelper.encryptWithKey(context, it) }
        } catch (e: PackageManager.NameNotFoundException) {
            CrashReporter.recordError(Throwable("Error checkInitVpnService=> ${e.message}"))
            null
        }
    }

    fun describeNetwork(context: Context, preferencesManager: PreferencesStorage): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and later read the active network's capabilities; older releases use the type of
        // activeNetworkInfo instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                "WIFI|" + preferencesManager.userIp?.ip + "|" + preferencesManager.userIp?.isp
            } else preferencesManager.userIp?.ip + "|" + preferencesManager.userIp?.isp
        } else {
            val ani = cm.activeNetworkInfo
            if (ani != null && ani.type == ConnectivityManager.TYPE_WIFI) {
                "WIFI|" + preferencesManager.userIp?.ip + "|" + preferencesManager.userIp?.isp
            } else preferencesManager.userIp?.ip + "|" + preferencesManager.userIp?.isp
        }
    }
}
