package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * A view that is not a ViewGroup yields exactly one element, itself.
 */
suspend fun SequenceScope<View>.viewChildrenCoroutine(view: View) {
    // First, we yield the parent view
    yield(view)

    // Next, we check if it has children
    if (view is ViewGroup) {
        // If it does, we iterate through them recursively
        yieldAll(view.descendants)
    }
}
