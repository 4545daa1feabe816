package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import com.bumptech.glide.c_2
import dialogs.DialogBuilder
import senso.vpn.android.R

internal class FeedbackDialogAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        val preferences = activity.preferences
        // The flag is saved before the dialog is built, so the prompt is marked shown whichever
        // button is pressed.
        preferences.save(preferences.prefs, "IS_SHOW_FEEDBACK", true)
        val dialog = DialogBuilder.create(activity)
        c_2.D(dialog, activity.getString(R.string.your_feedback), 18, ContextCompat.getColor(activity, R.color.black))
        c_2.i(dialog, activity.getString(R.string.could_you_please_leave_us_a_review_on_google_play), ContextCompat.getColor(activity, R.color.black))
        // The argument 2 here differs from the 4 passed by the error dialog.
        c_2.F(dialog, 2)
        c_2.v(dialog)
        val yesUpper = activity.getString(R.string.yes).uppercase()
        // Only the positive button passes the trailing 14.
        c_2.t(dialog, yesUpper, true, RequestReviewAction(activity), 14)
        val noUpper = activity.getString(R.string.no).uppercase()
        // The negative button's action is FeedbackFlagAction rather than a no-op.
        c_2.s(dialog, noUpper, true, FeedbackFlagAction(activity))
    }
}
