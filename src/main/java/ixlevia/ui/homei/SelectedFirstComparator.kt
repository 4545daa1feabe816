/*
 * Orders configs so the one whose name matches the live selected config sorts first. Both
 * arguments must be non-null.
 */
package ixlevia.ui.homei

import app.v2ray.V2rayConfig
import java.util.Comparator
import kotlin.comparisons.compareValues

class SelectedFirstComparator<T>(private val fragment: MainFragment) : Comparator<V2rayConfig?> {
    override fun compare(o1: V2rayConfig?, o2: V2rayConfig?): Int {
        return compareValues(
            o2!!.name == fragment.viewModel.selectedConfigLive.value?.name,
            o1!!.name == fragment.viewModel.selectedConfigLive.value?.name
        )
    }
}
