/*
 * Performs the same elapsed-time check as DebouncedClickFirst, but both the timestamp and the 2000
 * ms interval are private.
 */
package ixlevia.checker.utils

import android.os.SystemClock
import android.view.View

internal class DebouncedClickSecond(private var lastClickTime: Long, private val listener: DebouncedClickListener): DebouncedClickListener by listener, (View) -> Unit {

    private var clickInterval: Long = 2000

    override fun invoke(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Example: with lastClickTime 1000 and now 2500, the 1500 ms gap is under 2000, so the
        // first branch is taken.
        if (now - lastClickTime < clickInterval) {
            //stop
        } else {
            listener
        }
    }
}
