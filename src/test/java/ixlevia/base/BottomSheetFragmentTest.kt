package ixlevia.base

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BottomSheetCountryBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

class SheetFragment : BottomSheetFragment<BottomSheetCountryBinding>() {
    var viewAtSetup: View? = null
    /**
     * A theme of 0 with the small bottom-sheet style.
     */
    override fun getStyleArgs() = 0 to R.style.BottomSheetDialog_Small
    /**
     * The view is recorded to prove setupViews runs after the view exists.
     */
    override fun setupViews() { viewAtSetup = view }
    override fun getLayoutId() = R.layout.bottom_sheet_country
}

@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentTest {
    @Test
    fun theSheetOpensExpandedOverTheWholeHeight() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SheetFragment()
        sheet.show(activity.supportFragmentManager, "sheet")
        // show() commits asynchronously. Idling runs the commit and the dialog's setup.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(sheet.viewAtSetup)
        assertEquals(R.id.rvServers, sheet.binding!!.serverList.id)
        val behavior = (sheet.dialog as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // The sheet skips the collapsed state, so hiding goes straight from expanded.
        assertTrue(behavior.skipCollapsed)
    }
}
