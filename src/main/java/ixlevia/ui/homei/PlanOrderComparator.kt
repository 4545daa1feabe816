package ixlevia.ui.homei

import models.ConfigItem
import ixlevia.checker.StringUtils
import java.util.LinkedHashMap

class PlanOrderComparator(
    private val orderMap: LinkedHashMap<String, Int>,
) : Comparator<ConfigItem> {

    override fun compare(o1: ConfigItem, o2: ConfigItem): Int {
        var name1 = o1.serverName
        if (name1 != null) {
            // Digits and spaces are stripped so numbered variants of one server share an orderMap
            // rank.
            name1 = StringUtils.stripDigitsAndSpaces(name1)
        }
        var name2 = o2.serverName
        if (name2 != null) {
            name2 = StringUtils.stripDigitsAndSpaces(name2)
        }
        // Names missing from orderMap, or null names, map to null, which compareValues sorts
        // before every ranked name.
        return compareValues(orderMap[name1], orderMap[name2])
    }
}
