package ixlevia.ui.homei

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Expands the bottom sheet if collapsed, otherwise collapses it. */
class BottomSheetToggleAction(private val f: MainFragment) : () -> Unit {
    override fun invoke() {
                // Only the collapsed and expanded states act; dragging, settling and hidden states
                // are ignored.
                when (f.bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> f.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.STATE_EXPANDED -> f.collapseBottomSheet()
                }
    }
}
