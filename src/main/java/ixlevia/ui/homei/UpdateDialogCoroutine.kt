/*
 * After a half-second wait, builds an update prompt from the current config. It does this only
 * while the fragment still has an activity. A missing activity, config or latestVersion skips the
 * prompt without any other effect.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dialogs.AlertDialogs
import kotlinx.coroutines.delay
import senso.vpn.android.R

suspend fun MainFragment.updateDialogCoroutine() {
    delay(500)
    val context: FragmentActivity? = activity
    // The activity is read after the delay, so a fragment detached during the wait gets no prompt.
    if (context != null) {
        val config = currentConfig()
        if (config != null) {
            val versionCode = config.latestVersion
            // Offer the update only when a newer version than 23 is announced
            if (versionCode != null && 23 < versionCode) {
                val ad = AlertDialogs.create(context)
                val title = getString(R.string.global_update)
                val color = ContextCompat.getColor(context, R.color.black)
                AlertDialogs.title(ad, title, 18, color)
                val message = getString(R.string.app_new_application_update_is_available)
                val color1 = ContextCompat.getColor(context, R.color.black)
                AlertDialogs.message(ad, message, color1)
                AlertDialogs.icon(ad, 2)
                AlertDialogs.prepare(ad)
                val update = getString(R.string.update)
                // The update button gets a RateAppAction holding both the activity and this
                // fragment; the remind-later button does nothing.
                AlertDialogs.positiveButton(ad, update, true, RateAppAction(context, this))
                val remindLater =
                    getString(R.string.remind_me_later)
                AlertDialogs.negativeButton(ad, remindLater, true, NoOpAction)
            }
        }
    }
}
