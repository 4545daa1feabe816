/*
 * Shows a blocking error dialog when the daily usage limit is reported as reached. It builds the
 * dialog from the fragment's activity, sets a black title, a fixed message and an icon, and shows
 * it. The Ok button runs FinishFragmentAction.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class ErrorDialogCallback(
    private val fragment: MainFragment
) : (Boolean?) -> Unit {
    override fun invoke(limitReached: Boolean?) {
        // Null and false both do nothing. A detached fragment, where activity is null, also shows
        // nothing.
        if (limitReached == true) {
            val activity = fragment.activity
            if (activity != null) {
                val alertDialog = AlertDialogs.create(activity)
                val title = fragment.getString(R.string.error_title)
                val positiveColor = ContextCompat.getColor(activity, R.color.black)
                AlertDialogs.title(alertDialog, title, 18, positiveColor)
                AlertDialogs.message(
                    alertDialog,
                    "You have reached the maximum usage for today. Please try again later.",
                    ContextCompat.getColor(activity, R.color.black)
                )
                AlertDialogs.icon(alertDialog, 4)
                AlertDialogs.show(alertDialog)
                AlertDialogs.prepare(alertDialog)
                AlertDialogs.positiveButton(alertDialog, "Ok", false, FinishFragmentAction(fragment))
                // Back press and outside touches cannot dismiss the dialog, so Ok is the way out.
                alertDialog.setCancelable(false)
            }
        }
    }
}
