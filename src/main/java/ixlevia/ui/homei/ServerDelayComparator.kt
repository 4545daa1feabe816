package ixlevia.ui.homei

import models.ServerItem

/**
 * Sorts by ping time, with nulls first as compareValues orders them. Non-ServerItem arguments
 * throw.
 */
class ServerDelayComparator : java.util.Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as ServerItem).getPingTime(), (b as ServerItem).getPingTime())
    }
}
