package ixlevia.ui.homei

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.binding!!.arrowImage.rotation = 90f
                // The open list pings its servers (once a list, as the sweep goes on where it stands).
                fragment.viewLifecycleOwner.lifecycleScope.launch { pingContinuation(fragment) }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> fragment.binding!!.arrowImage.rotation = 270f
        }
    }
}
