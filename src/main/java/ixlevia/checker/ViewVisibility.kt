/*
 * Switches a view between VISIBLE and GONE, so a hidden view takes no layout space, and adds View
 * extension shortcuts for both.
 */
package ixlevia.checker

import android.view.View

object ViewVisibility {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}

fun View.hide() = ViewVisibility.hide(this)

fun View.show() = ViewVisibility.show(this)
