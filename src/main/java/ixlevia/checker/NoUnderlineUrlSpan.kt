/*
 * Gives a URLSpan the usual link styling from super, then switches the underline off.
 */
package ixlevia.checker

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan protected constructor() : URLSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setUnderlineText(false)
    }
}
