package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class ErrorDialogHandler(private val fragment: MainFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Only errors whose message contains "please" show the dialog; null errors and all others
        // are ignored.
        if (!(e != null && e.message.toString().contains("please"))) return
        // A detached fragment has no activity to host the dialog, so nothing is shown.
        val activity = fragment.activity ?: return
        val dlg = AlertDialogs.create(activity)
        AlertDialogs.title(dlg, fragment.getString(R.string.error_title), 18, ContextCompat.getColor(activity, R.color.black))
        AlertDialogs.message(dlg, e.message.toString(), ContextCompat.getColor(activity, R.color.black))
        AlertDialogs.icon(dlg, 4)
        AlertDialogs.show(dlg)
        AlertDialogs.prepare(dlg)
        // The only button goes to OpenStoreAction, and with cancel disabled below, the dialog
        // cannot be dismissed any other way.
        AlertDialogs.positiveButton(dlg, "Update", false, OpenStoreAction(fragment))
        dlg.setCancelable(false)
    }
}
