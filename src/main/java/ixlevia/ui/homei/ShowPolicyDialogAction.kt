package ixlevia.ui.homei

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.bumptech.glide.c_2
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class ShowPolicyDialogAction(private val activity: MainYashaActivity) : Function0<Unit> {
    override fun invoke() {
        val preferences = activity.preferenceManager
        // The flag is stored before the dialog is built, so it is already set even if building
        // fails.
        preferences.putValue(preferences.sharedPreferences, "ACCEPT_POLICY_V2", true)
        val policyDialog = AlertDialogs.create(activity)
        c_2.D(
            policyDialog,
            activity.getString(R.string.attention),
            18,
            ContextCompat.getColor(activity, R.color.black)
        )
        c_2.F(policyDialog, Gravity.LEFT)
        c_2.v(policyDialog)
        c_2.p(policyDialog)
        c_2.i(
            policyDialog,
            activity.getString(R.string.connect_msg_en),
            ContextCompat.getColor(activity, R.color.black)
        )
        c_2.t(
            policyDialog,
            activity.getString(R.string.got_it),
            true,
            UnitSupplier,
            14
        )
        // The dialog cannot be cancelled, so the got_it button is the only way to dismiss it.
        policyDialog.setCancelable(false)
    }
}
