/*
 * Toggles the fragment's bottom sheet. Collapsed becomes expanded, expanded goes through the
 * fragment's collapse method, and any other state such as dragging, settling or hidden is left
 * unchanged.
 */
package ixlevia.ui.homei

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Expands the bottom sheet if collapsed, otherwise collapses it. */
class BottomSheetToggleAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
                when (fragment.bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED -> fragment.collapseBottomSheet()
                }
    }
}
