package ixlevia.ui.homei

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Opens the in-app review once the review flow is ready; a failed request shows nothing.
 */
internal class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: Activity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // The result is read only on success, since Task.getResult throws for a failed task.
        if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
    }
}
