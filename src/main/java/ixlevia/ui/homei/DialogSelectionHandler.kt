/*
 * Handles a click on a V2rayAdapterModel by rebuilding the view model's groups list, where each
 * parent entry whose header matches the clicked item and was not already selected becomes selected
 * and every other parent is cleared. Non-parent items keep their place unchanged, and a null list
 * stays null.
 */
package ixlevia.ui.homei

import ixlevia.dialog.AdapterItem
import ixlevia.dialog.V2rayAdapterModel

internal class DialogSelectionHandler(private val fragment: MainFragment) : (V2rayAdapterModel) -> Unit {
    override fun invoke(clicked: V2rayAdapterModel) {
        val groups = fragment.viewModel.groups

        val list = groups.value
        if (list != null) {
            // Presized to the old list, since each item maps to exactly one entry in the new one.
            val newList = ArrayList<AdapterItem>(list.size)

            list.forEach { item ->
                if (item is AdapterItem.Parent) {
                    val header = item.model.header

                    // only a collapsed parent matching the clicked item becomes selected
                    val shouldSelect = header == clicked.header && !item.selected

                    newList.add(
                        if (shouldSelect) {
                            item.copy(selected = true)
                        } else {
                            // This branch also covers a matching parent that was already selected,
                            // so a second click on the same header clears it.
                            item.copy(selected = false)
                        }
                    )
                } else {
                    newList.add(item)
                }
            }

            // The list is replaced with a new one, so observers of groups are notified of the
            // change.
            groups.value = newList
        } else {
            groups.value = null
        }
    }
}
