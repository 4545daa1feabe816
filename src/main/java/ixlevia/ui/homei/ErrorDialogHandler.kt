package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import com.bumptech.glide.c_2
import dialogs.DialogBuilder
import senso.vpn.android.R

internal class ErrorDialogHandler(private val fragment: MainFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Only errors whose message contains "please" show the dialog; null errors and all others
        // are ignored.
        if (!(e != null && e.message.toString().contains("please"))) return
        // A detached fragment has no activity to host the dialog, so nothing is shown.
        val activity = fragment.activity ?: return
        val dlg = DialogBuilder.create(activity)
        c_2.D(dlg, fragment.getString(R.string.error_title), 18, ContextCompat.getColor(activity, R.color.black))
        c_2.i(dlg, e.message.toString(), ContextCompat.getColor(activity, R.color.black))
        c_2.F(dlg, 4)
        c_2.p(dlg)
        c_2.v(dlg)
        // The only button goes to UpdateClickAction, and with cancel disabled below, the dialog
        // cannot be dismissed any other way.
        c_2.t(dlg, "Update", false, UpdateClickAction(fragment), 14)
        dlg.setCancelable(false)
    }
}
