/*
 * Records IS_SHOW_FEEDBACK as true, then asks the Play review manager for a review flow and hands
 * the completed request to ReviewFlowListener.
 */
package ixlevia.ui.homei

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

internal class RequestReviewAction(private val activity: MainYashaActivity) : Function0<Unit> {
    override fun invoke() {
        val preferences = activity.preferenceManager
        preferences.putValue(preferences.sharedPreferences, "IS_SHOW_FEEDBACK", true)

        // Falls back to the activity when applicationContext is null.
        val app: Context = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(app)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener(ReviewFlowListener(manager, activity))
    }
}
