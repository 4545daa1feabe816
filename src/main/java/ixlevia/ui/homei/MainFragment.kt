package ixlevia.ui.homei

import android.os.CountDownTimer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.i0_2
import androidx.lifecycle.Observer
import app.ui.binding.ActivityMainBinding
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import je.h_2
import kotlinx.coroutines.Job
import app.v2ray.AndroidConfig
import app.v2ray.V2rayConfig
import np.dcc.protect.EntryPoint
import ixlevia.ad.RewardedAdManager
import ixlevia.base.BaseViewModel
import ixlevia.dialog.ServerListAdapter
import kotlin.coroutines.Continuation

/**
 * The fragment keeps many flags across callbacks. ConnectionStateObserver reads and writes them
 * directly, so renaming or resetting any of them changes how connection states are handled.
 */
class MainFragment : BaseHiltFragment<ActivityMainBinding>() {

    // ── Fields ────────────────────────────────────────────────────────────────

    lateinit var serverListAdapter: ServerListAdapter
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var isBottomSheetExpanded: Boolean = false
    var selectedTab: Int = 0
    var connectJob: Job? = null
    var pendingTask: PendingTask? = null
    var connectTimer: CountDownTimer? = null
    var adTimer: CountDownTimer? = null
    var isVpnStarting: Boolean = false
    var isPendingConnect: Boolean = false
    var rewardedAdManager: RewardedAdManager? = null
    var isAdShown: Boolean = false
    var retryCounter: Int = 0
    var isFirstLaunch: Boolean = false
    var lastConnectedState: Boolean? = null
    var vpnWatchJob: Job? = null
    var isServerError: Boolean = false
    /**
     * The next four flags track the two tunnels of a premium config separately. The v2ray and ssh
     * pair and the cisco pair are set by ConnectionStateObserver.
     */
    var isCiscoConnecting: Boolean = false
    var isV2rayConnecting: Boolean = false
    var isSshConnecting: Boolean = false
    var isCiscoActive: Boolean = false
    /**
     * This is the last state the observer acted on for non-premium configs. A repeated state is
     * skipped unless the ViewModel is ready or the state is Connected.
     */
    var lastState: MainViewModel.ConnectionState? = null
    var isConnectedOnce: Boolean = false
    var isPremiumChecked: Boolean = false
    /**
     * StartTestServerCoroutine detaches this observer from eventLog once the server test returns.
     */
    var connectionObserver: Observer<Any>? = null
    var serverJob: Job? = null
    var interstitialAd: InterstitialAd? = null
    var isInterstitialLoaded: Boolean = false

    /** Shared ViewModel scoped to the hosting Activity. */
    val viewModel: MainViewModel by activityViewModels()
    /**
     * Element type is Any?, so the list may hold null entries.
     */
    var pendingItems = ArrayList<Any?>()
    /**
     * The observer receives this fragment at construction, which happens before any view exists.
     */
    val lifecycleObserver = MainLifecycleObserver(this)
    var isAutoConnectEnabled = true
    val isAdEnabled = true

    // ── Methods ───────────────────────────────────────────────────────────────

    external override fun getLayoutId(): Int

    /**
     * Every method marked external has its body supplied by native code through JNI. The Kotlin
     * side only fixes its signature.
     */
    external override fun getViewModel(): BaseViewModel

    external override fun initViews()

    external override fun onConnectivityChanged(state: h_2)

    external override fun onDestroy()

    external override fun onDestroyView()

    external override fun onPause()

    external override fun onResume()

    external override fun onStop()

    /**
     * handleConnected, handleConnectedAt and connectWithConfig share a parameter shape. The
     * Boolean? arguments may arrive as null.
     */
    external fun handleConnected(
        host: i0_2,
        isPremium: Boolean?,
        connected: MainViewModel.ConnectionState.Connected,
        config: AndroidConfig?,
        adsEnabled: Boolean?
    )

    external fun handleConnectedAt(
        host: i0_2,
        isPremium: Boolean?,
        connected: MainViewModel.ConnectionState.Connected,
        index: Int?,
        adsEnabled: Boolean?
    )

    external fun connectWithConfig(
        host: i0_2,
        isPremium: Boolean?,
        connected: MainViewModel.ConnectionState.Connected,
        config: AndroidConfig?,
        adsEnabled: Boolean?
    )

    external fun startLoadingAnim()

    external fun stopLoadingAnim()

    external fun setStatusText(text: String)

    external fun setLoading(loading: Boolean)

    external fun updateConnectButton()

    external fun currentConfig(): AndroidConfig?

    external fun isConnecting(): Boolean

    external fun mainViewModel(): MainViewModel

    external fun elapsedTime(): Long

    external fun startTimer()

    external fun showMessage(host: i0_2, message: String)

    external fun showAds()

    external fun showStatusMessage(text: String)

    external fun disconnectVpn()

    external fun resetConnection()

    /**
     * Passing true marks the start as automatic. ConnectionStateObserver does this when a premium
     * tunnel must come up again.
     */
    external fun startVpnConnection(connected: MainViewModel.ConnectionState.Connected, isAutoConnect: Boolean?)

    external fun startCountdown(millis: Long)

    external fun setupBottomSheet()

    external fun clearSession()

    external fun refreshUi()

    external fun onConnected(connected: MainViewModel.ConnectionState.Connected)

    external fun handleAdLoad()

    external fun observeViewModel()

    // ── Static ────────────────────────────────────────────────────────────────

    companion object {
        // This runs once, when the companion class is first loaded, before any static external
        // function is called. The argument is passed through unchanged.
        init {
            EntryPoint.stub(21)
        }

        @JvmStatic
        external fun resetUi(fragment: MainFragment)

        @JvmStatic
        external fun showPermissionDialog(host: i0_2)

        // startTestServer follows the suspend calling convention. It takes a Continuation and
        // returns either a result or the coroutine suspension marker.
        @JvmStatic
        external fun startTestServer(
            fragment: MainFragment,
            config: V2rayConfig,
            continuation: Continuation<Any?>
        ): Any?

        @JvmStatic
        external fun updateServerPing(fragment: MainFragment, config: V2rayConfig)

        @JvmStatic
        external fun setupAds(fragment: MainFragment)
    }
}
