package views

import android.view.View

/**
 * Work posted to a view once it is created; kind 1 lays the view out again, so a dialog's content
 * takes the size its window was given after the view was built.
 */
class ViewTask(val target: View, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            // Only kind 1 has an effect; other kinds leave the view untouched.
            target.requestLayout()
        }
    }
}
