// Stand-in for the v2ray client's general helpers (vendored v2rayNG helpers, not published).
package ang.util

object Utils {
    /** The number in [str], or [default] when it is absent or not a number. */
    fun parseInt(default: Int, str: String?): Int = str?.trim()?.toIntOrNull() ?: default
}
