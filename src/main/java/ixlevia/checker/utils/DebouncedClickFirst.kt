/*
 * Checks, on each invoke with a view, whether less than clickInterval (1 ms by default) has passed
 * since lastClickTime. Every DebouncedClickListener member is delegated to the wrapped listener,
 * and the one-argument constructor supplies an empty one.
 */
package ixlevia.checker.utils

import android.os.SystemClock
import android.view.View

internal class DebouncedClickFirst(
     var lastClickTime: Long,
     private val listener: DebouncedClickListener
) : DebouncedClickListener by listener, (View) -> Unit {
    constructor(lastClickTime: Long) : this(
        lastClickTime,
        object : DebouncedClickListener {
        })
     var clickInterval: Long = 1

     override fun invoke(view: View) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the gap.
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < clickInterval) {
            //stop
        } else {
            listener
        }
    }
}
