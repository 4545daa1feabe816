package ixlevia.base

import android.widget.TextView
import app.ui.binding.FragmentForgotPasswordBinding
import connectivity.ConnectivityLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import senso.vpn.android.R

class FormFragment : DataBindingFragment<FragmentForgotPasswordBinding>() {
    val model = object : BaseViewModel() {}
    var connectivity: Pair<Boolean, Boolean>? = null
    override fun initViews() = Unit
    override fun getLayoutId() = R.layout.fragment_forgot_password
    override fun getViewModel() = model
    override fun onConnectivityChanged(state: Pair<Boolean, Boolean>) { connectivity = state }
}

@RunWith(RobolectricTestRunner::class)
class DataBindingFragmentTest {
    @Test
    fun aScreensLoadingAndAdProgressDriveTheActivityLoader() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // Set before the fragment is added, as it observes the connectivity when it is created.
        val fragment = FormFragment().apply { connectivityLiveData = ConnectivityLiveData(activity) }
        // commitNow creates the fragment's view before the next line reads its state.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // No network callback has fired, so both flags are false.
        assertEquals(false to false, fragment.connectivity)

        fragment.model.updateLoading(true)
        assertTrue(activity.mProgressLoaderDialog.isShowing)
        fragment.model.setProgress(true)
        // The ad progress changes the loader's text to the ad-loading one.
        assertEquals(activity.getString(R.string.ad_loading),
            activity.mProgressLoaderDialog.findViewById<TextView>(R.id.tvLoading).text.toString())
    }
}
