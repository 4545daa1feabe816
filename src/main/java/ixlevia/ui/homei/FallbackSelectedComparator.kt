/*
 * Orders configs so the selected one sorts first. The selection comes from the view model's live
 * value or, when that is null, from the stored current config.
 */
package ixlevia.ui.homei

import app.v2ray.V2rayConfig
import java.util.Comparator
import kotlin.comparisons.compareValues

class FallbackSelectedComparator<T>(private val fragment: MainFragment) :
    Comparator<V2rayConfig> {
    override fun compare(o1: V2rayConfig, o2: V2rayConfig): Int {
        // Arguments are swapped so that true, a name match, sorts before false; for example, a
        // match for o1 only gives compareValues(false, true) = -1.
        return compareValues(

            o2.name == if (fragment.viewModel.selectedConfigLive.value != null) {
                fragment.viewModel.selectedConfigLive.value?.name
            } else {
                fragment.preferencesManager.currentConfig?.name
            },
            o1.name == if (fragment.viewModel.selectedConfigLive.value != null) {
                fragment.viewModel.selectedConfigLive.value?.name
            } else {
                fragment.preferencesManager.currentConfig?.name
            },

            )
    }
}
