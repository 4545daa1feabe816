package ixlevia.ui.homei

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetRotationCallback(private val fragment: MainFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    /**
     * The arrow points one way when expanded and the opposite way when collapsed; intermediate
     * states keep its last rotation.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> fragment.binding!!.arrowImage.rotation = 90f
            BottomSheetBehavior.STATE_COLLAPSED -> fragment.binding!!.arrowImage.rotation = 270f
        }
    }
}
