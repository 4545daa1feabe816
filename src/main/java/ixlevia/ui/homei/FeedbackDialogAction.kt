/*
 * Shows the review request dialog, with the positive button running RequestReviewAction and the
 * negative button running FeedbackFlagAction, both labelled with the upper-cased localized yes and
 * no strings.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R

internal class FeedbackDialogAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        val preferences = activity.preferenceManager
        // The IS_SHOW_FEEDBACK flag is written before the dialog is built, so it is already set
        // whichever button is chosen, or if neither is.
        preferences.putValue(preferences.prefs, "IS_SHOW_FEEDBACK", true)
        val dialog = AlertDialogs.create(activity)
        AlertDialogs.title(dialog, activity.getString(R.string.your_feedback), 18, ContextCompat.getColor(activity, R.color.black))
        AlertDialogs.message(dialog, activity.getString(R.string.could_you_please_leave_us_a_review_on_google_play), ContextCompat.getColor(activity, R.color.black))
        AlertDialogs.icon(dialog, 2)
        AlertDialogs.prepare(dialog)
        val yesUpper = activity.getString(R.string.yes).uppercase()
        AlertDialogs.positiveButton(dialog, yesUpper, true, RequestReviewAction(activity))
        val noUpper = activity.getString(R.string.no).uppercase()
        AlertDialogs.negativeButton(dialog, noUpper, true, FeedbackFlagAction(activity))
    }
}
