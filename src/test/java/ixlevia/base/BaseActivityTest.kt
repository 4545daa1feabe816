package ixlevia.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ixlevia.network.base.NetworkError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import senso.vpn.android.R

/**
 * The smallest BaseActivity, with a model the tests can drive.
 */
class ScreenActivity : BaseActivity() {
    val model = object : BaseViewModel() {}
    override fun getViewModel() = model
}

/**
 * Maps each text to its view. With duplicate texts, the later view wins.
 */
private fun texts(view: View): Map<String, View> = when (view) {
    is TextView -> mapOf(view.text.toString() to view)
    is ViewGroup -> (0 until view.childCount).fold(emptyMap()) { all, i -> all + texts(view.getChildAt(i)) }
    else -> emptyMap()
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

    @Test
    fun cancellingTheLoaderClearsLoadingAndProgress() {
        // The loader is raised both ways, so cancelling must clear the model's state as well as
        // the dialog.
        activity.model.updateLoading(true)
        activity.updateLoader(true, null)
        val loader = activity.mProgressLoaderDialog
        assertTrue(loader.isShowing)

        loader.findViewById<View>(R.id.btnCancelLoading).performClick()
        // Runs the updates the cancel posted before the states are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loader.isShowing)
        assertFalse(activity.model.loadingState.value!!)
        assertFalse(activity.model.progress.value!!)
    }

    @Test
    fun aNetworkErrorShowsItsOwnTextInTheAlert() {
        activity.handleError(NetworkError.Timeout)
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        val texts = texts(alert.window!!.decorView)
        assertTrue(texts[activity.getString(R.string.global_error_timeout_retry)] is TextView)
        // One answer only, which closes the alert.
        assertEquals(1, texts.values.count { it is Button && it.visibility == View.VISIBLE })
        // getValue throws when no view has the text "OK".
        texts.getValue("OK").performClick()
        assertFalse(alert.isShowing)
    }
}
