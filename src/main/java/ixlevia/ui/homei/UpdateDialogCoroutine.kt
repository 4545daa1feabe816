package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.c_2
import dialogs.AlertDialogs
import kotlinx.coroutines.delay
import senso.vpn.android.R

/**
 * Waits briefly so the fragment is attached before the update dialog is built.
 */
suspend fun MainFragment.updateDialogCoroutine() {
    delay(500)
    val fragment = this
    val context: FragmentActivity? = fragment.activity
    if (context != null) {
        val googleList = fragment.currentConfig()
        // With no config or no version code, no dialog is shown.
        if (googleList != null) {
            val versionCode = googleList.latestVersion
            // Offer the update only when a newer version than 23 is announced
            if (versionCode != null && 23 < versionCode) {
                // Both buttons close the dialog; update opens the store, remind later does nothing
                // more.
                val ad = AlertDialogs.create(context)
                val applicationName = fragment.getString(R.string.global_update)
                val color = ContextCompat.getColor(context, R.color.black)
                c_2.D(ad, applicationName, 18, color)
                val applicationName2 = fragment.getString(R.string.app_new_application_update_is_available)
                val color1 = ContextCompat.getColor(context, R.color.black)
                c_2.i(ad, applicationName2, color1)
                c_2.F(ad, 2)
                c_2.v(ad)
                val applicationName3 = fragment.getString(R.string.update)
                c_2.t(ad, applicationName3, true, RateAppAction(context, fragment), 14)
                val applicationName4 =
                    fragment.getString(R.string.remind_me_later)
                c_2.s(ad, applicationName4, true, NoOpAction)
            }
        }
    }
}
