/*
 * Toggles the fragment's bottom sheet on each call. A collapsed sheet is expanded by setting its
 * state, an expanded one is collapsed through the fragment, and any other state is left unchanged.
 */
package ixlevia.ui.homei

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetToggle(
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        val behavior = fragment.bottomSheetBehavior
        when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.collapseBottomSheet()
            }
        }
    }
}
