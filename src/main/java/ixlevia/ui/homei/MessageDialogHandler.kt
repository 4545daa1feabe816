/*
 * Observer of the login response that shows the user's warning message in a dialog titled with the
 * app name. messageShown is set before the dialog is built, so the message appears at most once
 * while that flag stays true. A null response, a null user or an empty message shows nothing and
 * leaves the flag unset, so a later response can still show a message.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import auth.LoginResponse
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class MessageDialogHandler(
    private val activity: MainYashaActivity
) : Function1<LoginResponse?, Unit> {
    override fun invoke(response: LoginResponse?) {
        if (!activity.messageShown) {
            val user = response?.user
            val msg = user?.warnMsg
            if (!msg.isNullOrEmpty()) {
                activity.messageShown = true
                val dialog = AlertDialogs.create(activity)
                val title = activity.getString(R.string.app_name)
                val titleColor = ContextCompat.getColor(activity, R.color.black)
                AlertDialogs.title(dialog, title, 18, titleColor)
                AlertDialogs.message(dialog, msg, ContextCompat.getColor(activity, R.color.black))
                AlertDialogs.icon(dialog, 3)
                AlertDialogs.prepare(dialog)
                AlertDialogs.show(dialog)
                // Builds and shows the dialog with an OK button bound to NoOpAction.
                AlertDialogs.positiveButton(dialog, "OK", true, NoOpAction)
            }
        }
    }
}
