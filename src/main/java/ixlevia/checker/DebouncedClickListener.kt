/*
 * Ignores clicks that arrive within intervalMillis (600 ms by default) of the last action and runs
 * the action otherwise.
 */
package ixlevia.checker

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long = 600,
    private val action: () -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < intervalMillis) return
        action()
        // The time is stamped after the action returns, so a slow action lengthens the blocked
        // window.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
