package ixlevia.ui.homei

import app.v2ray.V2rayConfig

/**
 * Sorts by ping time, with nulls first as compareValues orders them. Non-V2rayConfig arguments
 * throw.
 */
class ServerDelayComparator : java.util.Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as V2rayConfig).pingTime, (b as V2rayConfig).pingTime)
    }
}
