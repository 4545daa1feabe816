package ixlevia.ui.homei

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.r0_2
import app.ui.binding.DrawerAnimWebBinding
import je.h_2
import kotlinx.coroutines.Job
import np.dcc.protect.EntryPoint
import senso.vpn.android.R
import ixlevia.ad.AppOpenAdLoader
import ixlevia.base.BaseViewModel

/**
 * The Activity hosts MainFragment. Its viewModel is the instance that MainFragment obtains through
 * activityViewModels.
 */
class MainYashaActivity : BaseHiltActivity<DrawerAnimWebBinding>() {

    // ── Fields ────────────────────────────────────────────────────────────────

    var appOpenAdLoader: AppOpenAdLoader? = null
    var tokenJob: Job? = null
    var isAdLoaded: Boolean = false
    var isTokenRequested: Boolean = false
    var retryCount: Int = 0

    /** Main shared ViewModel scoped to this Activity. */
    val viewModel: MainViewModel by viewModels()

    /**
     * This reads the layout resource directly, unlike the fragment, which resolves its layout in
     * native code.
     */
    override val layoutId: Int = R.layout.activity_main_v

    val destroyListener = ResourceStub()

    /**
     * The result launcher is registered in init, while the Activity is being constructed. The
     * Activity Result API requires registration before the STARTED state, so moving this later
     * would throw.
     */
    init {
        registerForActivityResult(r0_2(1), KeyValidationCallback(this))
    }

    // ── Methods ───────────────────────────────────────────────────────────────

    external override fun getViewModel(): BaseViewModel

    external override fun setupViews()

    external override fun onConnectionStateChanged(state: h_2)

    external override fun onCreateOptionsMenu(menu: Menu): Boolean

    external override fun onOptionsItemSelected(item: MenuItem): Boolean

    external override fun onPause()

    external fun loadConfigs()

    external fun mainViewModel(): MainViewModel

    external fun setupNavigation()

    external fun handleToken(token: String)

    // ── Static ────────────────────────────────────────────────────────────────

    companion object {
        init {
            EntryPoint.stub(22)
        }

        // getTokenCoroutine calls refreshToken after a short delay.
        @JvmStatic
        external fun refreshToken(activity: MainYashaActivity)

        @JvmStatic
        external fun requestToken(activity: MainYashaActivity)

        @JvmStatic
        external fun drawableToBitmap(drawable: Drawable): Bitmap
    }
}
