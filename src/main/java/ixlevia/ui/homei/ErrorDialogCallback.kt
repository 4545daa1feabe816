package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import dialogs.createAlertDialog
import senso.vpn.android.R

internal class ErrorDialogCallback(
    private val fragment: MainFragment
) : (Boolean?) -> Unit {
    override fun invoke(limitReached: Boolean?) {
        // Only an explicit true shows the dialog; false and null do nothing.
        if (limitReached == true) {
            // A detached fragment has no activity, so no dialog is built.
            val activity = fragment.activity
            if (activity != null) {
                val alertDialog = createAlertDialog(activity)
                val title = fragment.getString(R.string.error_title)
                val positiveColor = ContextCompat.getColor(activity, R.color.black)
                com.bumptech.glide.c_2.D(alertDialog, title, 18, positiveColor)
                com.bumptech.glide.c_2.i(
                    alertDialog,
                    "You have reached the maximum usage for today. Please try again later.",
                    ContextCompat.getColor(activity, R.color.black)
                )
                com.bumptech.glide.c_2.F(alertDialog, 4)
                com.bumptech.glide.c_2.p(alertDialog)
                com.bumptech.glide.c_2.v(alertDialog)
                com.bumptech.glide.c_2.t(alertDialog, "Ok", false, LimitDialogOkAction(fragment), 14)
                // Not cancelable, so the dialog is left only through the Ok action.
                alertDialog.setCancelable(false)
            }
        }
    }
}
