/*
 * Sets IS_SHOW_FEEDBACK to true, the same preference FeedbackDialogAction writes.
 */
package ixlevia.ui.homei

internal class MarkFeedbackShownAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        val preferences = activity.preferenceManager
        preferences.putValue(preferences.prefs, "IS_SHOW_FEEDBACK", true)
    }
}
