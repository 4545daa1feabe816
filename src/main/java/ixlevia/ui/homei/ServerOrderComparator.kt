package ixlevia.ui.homei

import app.v2ray.V2rayConfig
import ixlevia.checker.stripDigitsAndSpaces

/** Compares two servers by their position in the stored server order (ascending). */
class ServerOrderComparator(private val order: LinkedHashMap<String?, Int>) : Comparator<V2rayConfig> {
    override fun compare(a: V2rayConfig, b: V2rayConfig): Int {
        // Names are looked up after stripping digits and spaces. A missing name gives null, which
        // compareValues sorts before every indexed server.
        return compareValues(
            order[a.name?.let(::stripDigitsAndSpaces)],
            order[b.name?.let(::stripDigitsAndSpaces)]
        )
    }
}
