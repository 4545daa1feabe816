/*
 * Marks ACCEPT_POLICY_V2 as true before anything is shown. It then builds and shows an attention
 * dialog with black text, the connection message and a single positive button.
 */
package ixlevia.ui.homei

import android.view.Gravity
import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class ShowPolicyDialogAction(private val activity: MainYashaActivity) : Function0<Unit> {
    override fun invoke() {
        val preferences = activity.preferenceManager
        preferences.putValue(preferences.sharedPreferences, "ACCEPT_POLICY_V2", true)
        val policyDialog = AlertDialogs.create(activity)
        AlertDialogs.title(
            policyDialog,
            activity.getString(R.string.attention),
            18,
            ContextCompat.getColor(activity, R.color.black)
        )
        AlertDialogs.icon(policyDialog, Gravity.LEFT)
        AlertDialogs.prepare(policyDialog)
        // The message and button are set after show(), so they apply to a dialog that is already
        // visible.
        AlertDialogs.show(policyDialog)
        AlertDialogs.message(
            policyDialog,
            activity.getString(R.string.connect_msg_en),
            ContextCompat.getColor(activity, R.color.black)
        )
        AlertDialogs.positiveButton(
            policyDialog,
            activity.getString(R.string.got_it),
            true,
            UnitSupplier
        )
        // Called last, so back presses and outside touches do not close the dialog.
        policyDialog.setCancelable(false)
    }
}
