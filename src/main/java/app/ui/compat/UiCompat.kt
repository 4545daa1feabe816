/*
 * Gathers UI helpers behind one open class. Its instance methods give pass-through or no-op
 * defaults that subclasses may override, while the static companion functions never touch an
 * instance. The companion turns type attributes into a j0_2 projection, builds k_2 entries with
 * random ids and rebuilds q0_2 from saved or default bundles. It also maps argument type strings
 * to r0_2 values and deletes text around a collapsed cursor so that g0_2 spans go as a whole. None
 * of the static helpers reads or writes the instance or secondaryInstance slots, and they keep no
 * state between calls.
 */
package app.ui.compat

import ah.a1_2
import ah.j0_2
import ah.j1_2
import ah.m1_2
import ah.z_2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.inputmethod.InputConnection

import androidx.emoji2.text.g0_2
import androidx.fragment.app.b0_2
import androidx.lifecycle.p_2
import androidx.lifecycle.q0_2
import androidx.preference.ListPreference
import androidx.preference.Preference

import app.customerly.choice.c0_2
import app.customerly.choice.k_2
import app.customerly.choice.m0_2
import app.customerly.choice.n0_2
import app.customerly.choice.o0_2
import app.customerly.choice.p0_2
import app.customerly.choice.r0_2
import app.customerly.choice.w_2

import java.io.Serializable
import java.util.UUID

import lf.y0_2

import senso.vpn.android.R

open class UiCompat : e2.b_2, h1.c_2, ne.i_2 {

    /**
     * Never returns normally: the failure passed in is rethrown as it is.
     */
    override fun a(failure: h1.b_2): Any {
        throw failure
    }

    /**
     * The cast means any Preference other than ListPreference throws ClassCastException. It
     * returns f() unless that is null or empty, in which case it returns the not_set string from
     * u.
     */
    override fun e(preference: Preference): CharSequence {
        val editTextPreference: ListPreference = preference as ListPreference
        return if (TextUtils.isEmpty(editTextPreference.f())) editTextPreference.u.getString(R.string.not_set) else editTextPreference.f()!!
    }

    open fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    /**
     * Throws NameNotFoundException when no package of that name is installed. The returned
     * signatures array may itself be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Defaults for subclasses: the method reports disabled, and the setters and update below do
     * nothing.
     */
    open fun isEnabled(): Boolean {
        return false
    }

    open fun setAllCaps(allCaps: Boolean) {}

    open fun setEnabled(enabled: Boolean) {}

    open fun update() {}

    /**
     * Returns the method unchanged, including null.
     */
    open fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    companion object {
        /**
         * Mutable, statically visible slot that stays null until assigned. No code in this class
         * assigns it.
         */
        @JvmField
        var instance: UiCompat? = null

        @JvmField
        var secondaryInstance: UiCompat? = null

        /**
         * Chooses a j0_2 projection for parameter from typeAttr, with erasedUpperBound as the
         * fallback type.
         */
        @JvmStatic
        fun computeProjection(
            parameter: y0_2,
            typeAttr: ah.c_2,
            typeParameterUpperBoundEraser: a1_2,
            erasedUpperBound: z_2
        ): j0_2 {
            val outVariance = m1_2.OUT_VARIANCE
            // Any typeAttr other than yf.a_2 gets erasedUpperBound with out variance and skips the
            // rest.
            if (typeAttr !is yf.a_2) {
                return j0_2(erasedUpperBound, outVariance)
            }
            var attributes: yf.a_2 = typeAttr
            if (!attributes.c) {
                // When c is false, the attributes are swapped for g(1), and the swapped value is
                // the one later passed to j1_2.k.
                attributes = attributes.g(1)
            }
            val ordinal = c0.h_2.d(attributes.b)
            val invariant = m1_2.INVARIANT
            val projection: j0_2
            // Ordinal 2 gives erasedUpperBound as invariant. Values outside 0 to 2 throw b0_2.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw b0_2(10, 0)
                }
                projection = j0_2(erasedUpperBound, invariant)
            } else if (!parameter.N().v) {
                projection = j0_2(qg.d_2.e(parameter).n(), invariant)
            } else {
                val parameters = erasedUpperBound.K0().l()
                // Otherwise, an erasedUpperBound with parameters keeps out variance, and one with
                // none defers to j1_2.k.
                projection = if (!parameters.isEmpty()) j0_2(erasedUpperBound, outVariance) else j1_2.k(parameter, attributes)
            }
            return projection
        }

        /**
         * Each call draws a new random UUID, so two entries for the same destination and arguments
         * still get distinct ids. The last constructor argument is always null.
         */
        @JvmStatic
        fun createEntry(
            context: Context?,
            destination: c0_2?,
            arguments: Bundle?,
            hostLifecycleState: p_2,
            viewModelStoreProvider: w_2?
        ): k_2 {
            val id = UUID.randomUUID().toString()
            return k_2(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): q0_2 {
            // With no restored state, defaultState seeds the map key by key. When defaultState is
            // also null, the handle starts empty.
            if (restoredState == null) {
                val handle: q0_2
                if (defaultState == null) {
                    handle = q0_2()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    handle = q0_2(state)
                }
                return handle
            }
            // Restored state is read as two parallel lists, and defaultState is ignored on this
            // path.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // If either list is missing or their sizes differ, the pairs cannot be matched, so the
            // bundle is rejected.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order, pairing keys[i] with values[i]: keys [a, b]
            // and values [1, 2] give {a=1, b=2}. A key that is not a String throws
            // ClassCastException.
            val state = LinkedHashMap<String, Any?>()
            for (index in 0 until keys.size) {
                state[keys[index] as String] = values[index]
            }
            return q0_2(state)
        }

        @JvmStatic
        fun fromArgType(type: String?, packageName: String?): r0_2 {
            // The built-in r0_2 values are checked first, comparing type with each b() in this
            // fixed order, and the first match wins. Anything else is treated as a class name.
            if (r0_2.b.b() == type) {
                return r0_2.b
            }
            if (r0_2.d.b() == type) {
                return r0_2.d
            }
            if (r0_2.e.b() == type) {
                return r0_2.e
            }
            if (r0_2.f.b() == type) {
                return r0_2.f
            }
            if (r0_2.i.b() == type) {
                return r0_2.i
            }
            if (r0_2.j.b() == type) {
                return r0_2.j
            }
            if (r0_2.k.b() == type) {
                return r0_2.k
            }
            if (r0_2.l.b() == type) {
                return r0_2.l
            }
            if (r0_2.g.b() == type) {
                return r0_2.g
            }
            if (r0_2.h.b() == type) {
                return r0_2.h
            }
            if (r0_2.c.b() == type) {
                return r0_2.c
            }
            // A null or empty type that matched nothing falls through to r0_2.k at the end.
            if (type != null && type.length != 0) {
                try {
                    var className: String
                    // A leading dot makes the name relative to packageName: packageName app.demo
                    // and type .Item give app.demo.Item. Without a packageName, the dotted name is
                    // used as it is.
                    if (type.startsWith(".") && packageName != null) {
                        className = packageName + type
                    } else {
                        className = type
                    }
                    // Array types drop the two-character [] suffix before loading, so Item[] loads
                    // Item. Arrays only match Parcelable or Serializable, never Enum.
                    if (type.endsWith("[]")) {
                        className = className.substring(0, className.length - 2)
                        val clazz = Class.forName(className)
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            return n0_2(clazz)
                        }
                        if (Serializable::class.java.isAssignableFrom(clazz)) {
                            return p0_2(clazz)
                        }
                    } else {
                        val clazz = Class.forName(className)
                        // Parcelable is tested first, then Enum, then Serializable. Java enums are
                        // Serializable, so testing Enum earlier keeps them out of the Serializable
                        // branch.
                        if (Parcelable::class.java.isAssignableFrom(clazz)) {
                            return o0_2(clazz)
                        }
                        if (Enum::class.java.isAssignableFrom(clazz)) {
                            return m0_2(clazz)
                        }
                        if (Serializable::class.java.isAssignableFrom(clazz)) {
                            return b2.q0_2(clazz)
                        }
                    }
                    // Reached when the class exists but fits none of the checks above.
                    throw IllegalArgumentException("$className is not Serializable or Parcelable.")
                } catch (e: ClassNotFoundException) {
                    // A missing class surfaces as an unchecked RuntimeException that wraps the
                    // ClassNotFoundException.
                    throw RuntimeException(e)
                }
            }
            return r0_2.k
        }

        /**
         * Deletes text around a collapsed cursor only when the range touches g0_2 spans, widening
         * the range to cover those spans whole, and returns true only in that case. A null
         * editable or connection, a negative length, a missing selection or a non-empty selection
         * all return false and change nothing.
         */
        @JvmStatic
        fun handleDeleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            val emojiState = androidx.emoji2.text.l_2.j
            var deleted = false
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    // Here the lengths count code points, so a surrogate pair counts as one.
                    if (inCodePoints) {
                        // Step back over the requested number of code points, keeping surrogate pairs whole
                        start = -1
                        var remainingBefore = Math.max(beforeLength, 0)
                        if (selectionStart >= 0 && editable.length >= selectionStart && remainingBefore >= 0) {
                            // Walks left from the cursor. In a😀 with the cursor at 3, the emoji
                            // fills indices 1 and 2. With beforeLength 1, the walk meets the low
                            // surrogate at 2, then its high surrogate at 1, and stops with start
                            // 1.
                            var index = selectionStart
                            var pendingLowSurrogate = false
                            while (true) {
                                if (remainingBefore == 0) {
                                    start = index
                                    break
                                }
                                index--
                                if (index < 0) {
                                    // Reaching the text start still succeeds and clamps start to
                                    // 0, unless a low surrogate is waiting for its high half.
                                    if (!pendingLowSurrogate) {
                                        start = 0
                                    }
                                    break
                                }
                                val ch = editable[index]
                                // A low surrogate must be preceded by a high one. A broken pair,
                                // or a high surrogate met first, breaks out with start still -1.
                                if (pendingLowSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    remainingBefore--
                                    pendingLowSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingBefore--
                                } else if (Character.isHighSurrogate(ch)) {
                                    break
                                } else {
                                    pendingLowSurrogate = true
                                }
                            }
                        }
                        // Step forward over the requested number of code points, keeping surrogate pairs whole
                        end = -1
                        var remainingAfter = Math.max(afterLength, 0)
                        val textLength = editable.length
                        if (selectionEnd >= 0 && textLength >= selectionEnd && remainingAfter >= 0) {
                            // Walks right in the same way: in |😀b, afterLength 1 passes the high
                            // surrogate at 0 and the low at 1, giving end 2.
                            var index = selectionEnd
                            var pendingHighSurrogate = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    end = index
                                    break
                                }
                                if (index >= textLength) {
                                    // Running off the end clamps end to textLength, unless a high
                                    // surrogate is left without its low half.
                                    if (!pendingHighSurrogate) {
                                        end = textLength
                                    }
                                    break
                                }
                                val ch = editable[index]
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remainingAfter--
                                    index++
                                    pendingHighSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    index++
                                } else if (Character.isLowSurrogate(ch)) {
                                    break
                                } else {
                                    index++
                                    pendingHighSurrogate = true
                                }
                            }
                        }
                        // A broken surrogate pair on either side aborts without deleting.
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Char counts are clamped to the text: cursor 5 with beforeLength 10 gives
                        // start 0, and length 7 with cursor 5 and afterLength 4 gives end 7.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    val spans = editable.getSpans(start, end, g0_2::class.java)
                    // With no g0_2 span in the range, nothing is deleted and false is returned.
                    if (spans != null && spans.size > 0) {
                        // Widen the range so that emoji spans are deleted as a whole
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Each overlapping span widens the range to their union: a range of
                            // 4..5 touched by a span at 3..5 becomes 3..5.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        // Clamped again so the widened range stays inside the text.
                        val from = Math.max(start, 0)
                        val to = Math.min(end, editable.length)
                        // The delete runs inside a batch edit on the connection.
                        connection.beginBatchEdit()
                        editable.delete(from, to)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }
    }
}
