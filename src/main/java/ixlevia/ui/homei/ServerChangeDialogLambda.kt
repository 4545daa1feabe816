/*
 * Decides what happens when the user picks a server. A premium-only server is blocked unless the
 * current check-in result has check == true or the fragment reports premium access; then a support
 * dialog is shown. If the connection state is Connected or FullConnected, a dialog asks before
 * switching. Otherwise it switches at once. Both switching paths set fragment.pendingServerChange
 * before calling MainFragment.changeServer.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import entity.checkin.CheckInResult
import dialogs.AlertDialogs
import senso.vpn.android.R
import app.v2ray.V2rayConfig

class ServerChangeDialogLambda(
    val fragment: MainFragment
) : (V2rayConfig) -> Unit {
    override fun invoke(v2ray: V2rayConfig) {
        // The check-in result is read from live data at the moment of the pick. A null value,
        // meaning nothing posted yet, is treated like a failed check, so only check == true skips
        // the premium test.
        val result = fragment.mainViewModel().statusEventsLive.value as CheckInResult?
        if ((result == null || result.check != true) && v2ray.isPremiumServerV == true && !fragment.hasPremiumAccess()) {
            // Premium-only server without access: offer support instead of switching
            fragment.handlePremiumRestriction()
            // handlePremiumRestriction has already run at this point. A detached fragment has a
            // null activity, so no dialog appears, but the restriction handling still took place.
            val activity = fragment.activity
            if (activity != null) {
                val dialog = AlertDialogs.create(activity)
                val title = fragment.getString(R.string.change_server)
                val titleColor = ContextCompat.getColor(activity, R.color.black)
                AlertDialogs.title(dialog, title, 18, titleColor)
                val message = fragment.getString(R.string.only_s)
                val messageColor = ContextCompat.getColor(activity, R.color.black)
                AlertDialogs.message(dialog, message, messageColor)
                AlertDialogs.icon(dialog, 4)
                AlertDialogs.prepare(dialog)
                val supportString = fragment.getString(R.string.support)
                // The support button reuses MainFragmentClickListener with code 4 and calls it
                // directly with a null view.
                AlertDialogs.positiveButton(dialog, supportString, true) { MainFragmentClickListener(fragment, 4).onClick(null) }
                val laterString = fragment.getString(R.string.remind_me_later)
                AlertDialogs.negativeButton(dialog, laterString, true, NoOpAction)
            }
        } else if (fragment.mainViewModel().connectionStateLive.value is MainViewModel.ConnectionState.FullConnected || fragment.mainViewModel().connectionStateLive.value is MainViewModel.ConnectionState.Connected) {
            // Already connected: ask before switching server
            val activity = fragment.activity
            // Without an activity nothing happens here: no dialog and no server switch.
            if (activity != null) {
                val dialog = AlertDialogs.create(activity)
                val title = fragment.getString(R.string.change_server)
                val titleColor = ContextCompat.getColor(activity, R.color.black)
                AlertDialogs.title(dialog, title, 18, titleColor)
                val message = fragment.getString(R.string.you_already_connected)
                val messageColor = ContextCompat.getColor(activity, R.color.black)
                AlertDialogs.message(dialog, message, messageColor)
                AlertDialogs.icon(dialog, 3)
                AlertDialogs.prepare(dialog)
                val string = fragment.getString(R.string.yes)
                AlertDialogs.positiveButton(dialog, string, true) {
                    // The flag is raised before changeServer is called, the same order as the
                    // direct branch below.
                    fragment.pendingServerChange = true
                    MainFragment.changeServer(fragment, v2ray)
                }
                val noString = fragment.getString(R.string.no)
                AlertDialogs.negativeButton(dialog, noString, true, NoOpAction)
            }
        } else {
            // This is the only branch that switches directly; the connected case switches only
            // through the confirmation dialog.
            fragment.pendingServerChange = true
            MainFragment.changeServer(fragment, v2ray)
        }
    }
}
