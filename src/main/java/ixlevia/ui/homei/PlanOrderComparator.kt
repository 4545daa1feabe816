/*
 * Orders configs by the rank that orderMap gives each name after stripDigitsAndSpaces.
 */
package ixlevia.ui.homei

import app.v2ray.V2rayConfig
import ixlevia.checker.stripDigitsAndSpaces
import java.util.LinkedHashMap

class PlanOrderComparator(
    private val orderMap: LinkedHashMap<String?, Int>,
) : Comparator<V2rayConfig> {

    override fun compare(o1: V2rayConfig, o2: V2rayConfig): Int {
        var name1 = o1.name
        if (name1 != null) {
            name1 = stripDigitsAndSpaces(name1)
        }
        var name2 = o2.name
        if (name2 != null) {
            name2 = stripDigitsAndSpaces(name2)
        }
        // compareValues ranks null lowest, so names missing from the map sort first, and a null
        // name looks up the null key. For example, ranks 2 and 5 give a negative result.
        return compareValues(orderMap[name1], orderMap[name2])
    }
}
