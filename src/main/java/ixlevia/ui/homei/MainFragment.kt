package ixlevia.ui.homei

import android.graphics.PorterDuff
import android.net.VpnService
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ang.service.V2RayManager
import ang.service.V2RayServiceManager
import ang.util.StorageManager
import app.ui.binding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dialogs.AlertDialogs
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.v2ray.AndroidConfig
import app.v2ray.V2rayConfig
import ixlevia.CheckServer
import ixlevia.YashaApplication
import ixlevia.ad.InterstitialAdManager
import ixlevia.ad.RewardedAdManager
import ixlevia.checker.ConnectStatusReporter
import ixlevia.checker.NativeHasher
import ixlevia.checker.ViewVisibility
import ixlevia.checker.observeOnce
import ixlevia.dialog.AdapterItem
import ixlevia.dialog.ServerListAdapter
import senso.vpn.android.R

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
    var connectionObserver: Observer<Any?>? = null
    var serverJob: Job? = null
    var interstitialAd: InterstitialAd? = null
    var isInterstitialLoaded: Boolean = false

    /** Shared ViewModel scoped to the hosting Activity. */
    @get:JvmName("getMainViewModel")
    val viewModel: MainViewModel by activityViewModels()
    /**
     * Element type is Any?, so the list may hold null entries.
     */
    var pendingItems = ArrayList<Any?>()
    var isAutoConnectEnabled = true
    val isAdEnabled = true

    // ── Members the split-out handlers read and write ──────────────────────────

    var resumed: Boolean = false
    var updatedToastPending: Boolean = false
    var pendingServerChange: Boolean = false
    /** An ad gate is running for the current connect (PreConnectedCoroutine skips a second one). */
    @set:JvmName("setLoadingFlag")
    var isLoading: Boolean = false
    var isPending: Boolean = false
    var testIndex: Int = 0
    var testConfigs = ArrayList<V2rayConfig>()
    var testServerObserver: Observer<Any?>? = null
    var networkAvailable: Boolean = false
    var networkRetryCount: Int = 0
    var userTappedConnect: Boolean = false
    var rewardEarned: Boolean = false
    var statusChecked: Boolean = false
    var adShowing: Boolean = false
    var adPending: Boolean = false
    var appOpenShown: Boolean = false
    var configReady: Boolean = false
    var watchAdTimer: CountDownTimer? = null
    var attemptCount: Int = 0
    var attemptedConfigs = ArrayList<V2rayConfig>()

    // ── Methods ───────────────────────────────────────────────────────────────

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModel(): MainViewModel = viewModel

    override fun initViews() {
        val b = binding!!
        serverListAdapter = ServerListAdapter(preferencesManager).apply {
            onChildClick = ServerChangeDialogLambda(this@MainFragment)
            onParentClick = DialogSelectionHandler(this@MainFragment)
        }
        b.countryInclude.serverList.adapter = serverListAdapter
        setupBottomSheet()
        b.ripplePulseLayout.setOnClickListener { ConnectTapAction(this)() }
        b.addTimeButton.setOnClickListener { AddTimeAction(this)() }
        b.headerLayout.setOnClickListener { BottomSheetToggle(this)() }
        b.offerImage.setOnClickListener(MainFragmentClickListener(this, 0))
        b.shareImage.setOnClickListener(MainFragmentClickListener(this, 1))
        b.countryInclude.updateButton.setOnClickListener(MainFragmentClickListener(this, 2))
        b.countryInclude.countryCard.setOnClickListener { findBestServer() }
        b.root.findViewById<View>(R.id.ivRefresh)?.setOnClickListener(MainFragmentClickListener(this, 3))
        b.reChargeButton.setOnClickListener(MainFragmentClickListener(this, 4))
        b.premiumButton.setOnClickListener(MainFragmentClickListener(this, 4))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { BackPressHandler(this@MainFragment)(this) }
        setupAds(this)
        observeViewModel()
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { onCreatedDelays() }
        scope.launch { onCheckInDelay() }
        scope.launch { initView(this@MainFragment) }
        scope.launch { isRunningCoroutine(this@MainFragment) }
        preferencesManager.connectedConfig?.let { viewModel.selectedConfig.value = viewModel.selectedConfig.value ?: it }
    }

    override fun onConnectivityChanged(state: Pair<Boolean, Boolean>) {
        networkAvailable = state.first
        // A switch of network ends the session (YashaApplication's observer stops the tunnel and
        // clears the connected flag; the receiver leaves that stop alone while ready): so does the screen.
        if (state.second && viewModel.ready && preferencesManager.isConnected() != true) viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
        if (!state.first) viewModel.setOffline(true)
        else viewLifecycleOwner.lifecycleScope.launch { networkAvailableCoroutine(this@MainFragment) }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectJob?.cancel()
        serverJob?.cancel()
        vpnWatchJob?.cancel()
        rewardedAdManager?.destroy()
        interstitialAd = null
    }

    override fun onDestroyView() {
        connectTimer?.cancel()
        adTimer?.cancel()
        watchAdTimer?.cancel()
        connectionObserver?.let { viewModel.eventLog.removeObserver(it) }
        testServerObserver?.let { viewModel.eventLog.removeObserver(it) }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.selectedConfig.value?.let { MainFragmentCallback(this, it)() }
    }

    override fun onStop() {
        super.onStop()
        stopLoadingAnim()
    }

    /**
     * The ad gate after a tunnel came up: shows the config's ad (the interstitial when its ad type
     * says so, else the rewarded ad) while the 50 s wait timer runs; the ad's end (or the timer)
     * moves the connect on through onConnected.
     */
    fun handleConnected(
        host: FragmentActivity,
        isAutoConnect: Boolean?,
        connected: MainViewModel.ConnectionState.Connected,
        config: AndroidConfig?,
        adsEnabled: Boolean?
    ) {
        val adConfig = config ?: currentConfig()
        if (adConfig?.adType == getString(R.string.interstitial)) return connectWithConfig(host, isAutoConnect, connected, config, adsEnabled)
        val manager = rewardedAdManager
        if (adsEnabled != true || !isAdEnabled || adConfig?.adsEnabled == false || manager == null) {
            return onConnected(connected)
        }
        setLoading(true)
        adTimer?.cancel()
        adTimer = AdGateTimer(this, isAutoConnect, connected).start()
        manager.stateCallback = AdStateHandler(true, this, false, connected)
        manager.loadAd(adConfig?.adUnitId ?: getString(R.string.reward_addtime_id), host, viewModel.configSource, preferencesManager.connectedConfig, "connect", viewModel.viewModelScope, true)
    }

    /** The same gate for the ad at [index] of a list of providers; this build knows one provider. */
    fun handleConnectedAt(
        host: FragmentActivity,
        isAutoConnect: Boolean?,
        connected: MainViewModel.ConnectionState.Connected,
        index: Int?,
        adsEnabled: Boolean?
    ) = handleConnected(host, isAutoConnect, connected, null, adsEnabled)

    /** The gate with the config's interstitial: its impression, or its failure, moves the connect on. */
    fun connectWithConfig(
        host: FragmentActivity,
        isAutoConnect: Boolean?,
        connected: MainViewModel.ConnectionState.Connected,
        config: AndroidConfig?,
        adsEnabled: Boolean?
    ) {
        val adConfig = config ?: currentConfig()
        if (adsEnabled != true || adConfig?.adsEnabled == false) return onConnected(connected)
        setLoading(true)
        adTimer?.cancel()
        adTimer = AdGateTimer(this, isAutoConnect, connected).start()
        InterstitialAdManager(host, preferencesManager).apply { stateCallback = AdStateHandler(true, this@MainFragment, false, connected) }
            .loadAd(adConfig?.adUnitId ?: getString(R.string.interstitial_appopen_id), host, viewModel.configSource, preferencesManager.connectedConfig, "connect", viewModel.viewModelScope)
    }

    fun startLoadingAnim() {
        binding?.apply { preLottie.playAnimation(); preLottie2.playAnimation(); ViewVisibility.show(connectProgress) }
    }

    fun stopLoadingAnim() {
        binding?.apply { preLottie.cancelAnimation(); preLottie2.cancelAnimation(); ViewVisibility.hide(connectProgress) }
    }

    fun setStatusText(text: String) {
        binding!!.connectStatusText.text = text
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
        binding?.apply { waitLayout.visibility = if (loading) View.VISIBLE else View.GONE }
        if (loading) startLoadingAnim() else stopLoadingAnim()
    }

    /** Paints the status views for the current connection state. */
    fun updateConnectButton() {
        when (val state = viewModel.connectionStateLive.value) {
            is MainViewModel.ConnectionState.Connected -> showStatusMessage(state.type)
            is MainViewModel.ConnectionState.FullConnected -> showStatusMessage(state.type)
            is MainViewModel.ConnectionState.Connecting -> ConnectionStateObserver(this)(state)
            else -> resetUi(this)
        }
    }

    fun currentConfig(): AndroidConfig? = viewModel.accountLive.value?.android ?: preferencesManager.config

    fun isConnecting(): Boolean = isVpnStarting || connectJob?.isActive == true

    fun mainViewModel(): MainViewModel = viewModel

    fun elapsedTime(): Long = System.currentTimeMillis() - (preferencesManager.currentTime ?: System.currentTimeMillis())

    /**
     * Starts the session countdown: the session's time (the config's end time once a reward was
     * accepted, else the free time, as the add-time ad reckons it) less what has passed, plus any
     * extra time.
     */
    fun startTimer() {
        val session = if (preferencesManager.rewardAccept == true) NativeHasher.a(currentConfig()?.endTime) else getString(R.string.activate).toLong()
        val left = session - elapsedTime() + (preferencesManager.extraTime ?: 0L)
        if (left > 0) startCountdown(left)
    }

    fun showMessage(host: FragmentActivity, message: String) {
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show()
    }

    fun showAds() {
        val ad = interstitialAd ?: return
        ad.fullScreenContentCallback = AdFullScreenCallback(this)
        ad.show(requireActivity())
    }

    /** The connected look: status text and colours, the country header and the session timer row. */
    fun showStatusMessage(text: String) {
        val b = binding ?: return
        val color = ContextCompat.getColor(requireContext(), R.color.app_color2)
        setLoading(false)
        b.connectStatusText.text = getString(R.string.connected)
        b.planStatusText.text = getString(R.string.connected)
        b.planStatusText.setTextColor(color)
        b.shadowView.setBackgroundClr(color)
        b.shadowView.setShadowColor(color)
        b.connectStatusImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        b.countryLayout.visibility = View.GONE
        b.countryRootLayout.visibility = View.VISIBLE
        b.timerLayout.visibility = View.VISIBLE
    }

    /**
     * Tears the session down after the state became Disconnected. Only a tunnel that was running
     * answers the stop (once); a stopped one reports nothing, so the state is not posted again.
     */
    fun disconnectVpn() {
        V2RayManager.stopV2Ray()
        connectTimer?.cancel()
        adTimer?.cancel()
        connectJob?.cancel()
        vpnWatchJob?.cancel()
        resetConnection()
        if (binding == null) return
        resetUi(this)
        viewLifecycleOwner.lifecycleScope.launch { onDisconnectedAction() }
    }

    fun resetConnection() {
        isPendingConnect = false
        isVpnStarting = false
        isLoading = false
        lastState = null
        isCiscoConnecting = false
        isV2rayConnecting = false
        isSshConnecting = false
        isCiscoActive = false
        viewModel.ready = false
        viewModel.starting = false
    }

    /** The tunnel reports Connected: runs the post-connect step (the ad gate) once. */
    fun startVpnConnection(connected: MainViewModel.ConnectionState.Connected, isAutoConnect: Boolean?) {
        if (binding == null) return
        viewModel.ready = true
        isVpnStarting = true
        connectJob = viewLifecycleOwner.lifecycleScope.launch {
            PreConnectedCoroutine(this@MainFragment, isAutoConnect, connected).run()
            isVpnStarting = false
        }
    }

    /**
     * The connect button: starts the tunnel of the selected server (the VPN service reports its
     * state back), or ends a running session.
     */
    fun startConnection(reason: String = "") {
        val state = viewModel.connectionStateLive.value
        if (state is MainViewModel.ConnectionState.Connected || state is MainViewModel.ConnectionState.FullConnected) {
            userDisconnect(this)
            return ResetSessionAction(this)()
        }
        val host = activity ?: return
        VpnService.prepare(host)?.let { return showPermissionDialog(host) }
        val selected = viewModel.selectedConfig.value ?: return
        isPendingConnect = true
        viewModel.eventLog.value = null
        // A new session ends the forced disconnect ResetSessionAction marked.
        viewModel.ipInfo.value = null
        vpnWatchJob?.cancel()
        vpnWatchJob = viewModel.viewModelScope.launch { startWatchdogCoroutine(host as MainYashaActivity) }
        viewModel.setConnectionState(MainViewModel.ConnectionState.Connecting(selected.type ?: "v2ray"))
        viewModel.selectConfig(selected, true, true, reason)
        // The tunnel imports the selected server first when none is stored yet.
        viewModel.viewModelScope.launch {
            if (StorageManager.selectedServer().isNullOrEmpty()) {
                if (selected.type == "ssh") addSsh(selected, viewModel) else clearStorage(selected, viewModel)
            }
            V2RayServiceManager.startV2Ray(YashaApplication.application)
        }
    }

    fun startCountdown(millis: Long) {
        connectTimer?.cancel()
        connectTimer = ConnectCountDownTimer(millis, this).start()
        // The session's end is also left to CheckServer, which ends it when no screen is there.
        WorkManager.getInstance(requireContext()).enqueueUniqueWork("CheckServer", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<CheckServer>().setInitialDelay(millis, TimeUnit.MILLISECONDS).build())
    }

    fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.countryInclude.root)
        bottomSheetBehavior.addBottomSheetCallback(SheetRotationCallback(this))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun clearSession() {
        ResetSessionAction(this)()
        preferencesManager.setCurrentTime(null)
    }

    fun refreshUi() {
        ServerInfoUpdater(this)(viewModel.selectedConfigLive.value)
        updateConnectButton()
    }

    /** The last connect step: the session counts as connected from here. */
    fun onConnected(connected: MainViewModel.ConnectionState.Connected) {
        adTimer?.cancel()
        adTimer = null
        setLoading(false)
        preferencesManager.setCurrentTime(System.currentTimeMillis())
        preferencesManager.setIsConnected(true)
        ConnectStatusReporter.reportConnectStatus(1, viewModel.configSource)
        startTimer()
        viewLifecycleOwner.lifecycleScope.launch { adPassCoroutine(connected) }
    }

    /** Loads the interstitial; its callback shows it at once and goes on connecting when it fails. */
    fun handleAdLoad() {
        val host = activity ?: return
        InterstitialAd.load(host, getString(R.string.interstitial_appopen_id), AdRequest.Builder().build(), InterstitialLoadCallback(this, host))
    }

    fun observeViewModel() {
        observeOnce(viewModel.connectionStateLive, ConnectionStateObserver(this))
        observeOnce(viewModel.selectedConfigLive, ServerInfoUpdater(this))
        observeOnce(viewModel.groups, ServerListUpdateHandler(this))
        observeOnce(viewModel.errorEvents, ServerUpdateErrorObserver(this))
        observeOnce(viewModel.statusEventsLive, CheckInResultHandler(this))
        observeOnce(viewModel.statusMessageLive, PlanProgressLambda(this))
        observeOnce(viewModel.accountLive, ConfigUiUpdater(this))
        observeOnce(viewModel.loadingLive, ConnectionInfoUpdater(this))
        observeOnce(viewModel.runningLive, ConnectionStateHandler(this))
        observeOnce(viewModel.errorsLive, ErrorDialogHandler(this))
        // The connection type option: with it on, a server that fails to come up starts the server test.
        connectionObserver = Observer<Any?> {
            if (it == false && viewModel.connectionState.value is MainViewModel.ConnectionState.Connecting && binding?.connectTypeSwitch?.isChecked == true) findBestServer()
        }.also { viewModel.eventLog.observe(viewLifecycleOwner, it) }
    }

    /** Asks to refresh the server list and to say so once it arrives. */
    fun refresh() {
        updatedToastPending = true
        viewModel.loadConfigs(true)
    }

    fun showConfig(config: V2rayConfig) = ServerInfoUpdater(this)(config)

    fun hasPremiumAccess(): Boolean = viewModel.statusEventsLive.value?.check == true

    /** Opens the server list. */
    fun selectServer() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun handlePremiumRestriction() = collapseBottomSheet()

    fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** After extra time was added the button rests until the next ad may be watched. */
    fun updateAddTimeButton(enabled: Boolean) {
        val b = binding ?: return
        b.addTimeButton.isEnabled = enabled
        b.addTimeButton.isActivated = enabled
        watchAdTimer?.cancel()
        if (!enabled) watchAdTimer = WatchAdTimer(ADD_TIME_WAIT_MILLIS, this).start()
    }

    fun logEvent(name: String) = FirebaseCrashlytics.getInstance().log(name)

    fun showAppOpenAd(host: FragmentActivity, adUnitId: String) {
        appOpenShown = true
        (host as? MainYashaActivity)?.appOpenAdLoader?.loadAd(host, adUnitId)
    }

    fun resetTimer() {
        connectTimer = null
        binding?.countDownText?.text = ""
    }

    fun isPlanExpired(): Boolean = (viewModel.statusMessage.value?.daysRemaining ?: 1) <= 0

    fun onLinkOpenFailed() = showMessage(requireActivity(), getString(R.string.something_is_wrong_please_try_later))

    /**
     * Pings the servers of the shuffled list in turn, from where the sweep stands or from [config];
     * each second the delays found so far show in the list.
     */
    fun ping(config: V2rayConfig?) {
        config?.let { viewModel.selectedIndex = viewModel.shuffledConfigs.indexOf(it).coerceAtLeast(0) }
        viewModel.job = viewModel.viewModelScope.launch { viewModel.startCheckingPing() }
        viewLifecycleOwner.lifecycleScope.launch { nextCheckCoroutine(this@MainFragment) }
    }

    /** Publishes the delays the sweep has found, and looks again a second later while it goes on. */
    fun runNextCheck() {
        viewModel.shuffledConfigs.take(viewModel.selectedIndex).forEach { updateServerPing(this, it) }
        if (viewModel.selectedIndex < viewModel.shuffledConfigs.size) viewLifecycleOwner.lifecycleScope.launch { nextCheckCoroutine(this@MainFragment) }
    }

    /**
     * "Find the best server": once the sweep had its time, the servers this account may use are
     * tried in the order of their delays (no answer last) until one connects; when none does, the
     * app starts again.
     */
    fun findBestServer() {
        collapseBottomSheet()
        // The list's ping sweep, unless it has begun (opening the sheet begins it).
        if (viewModel.selectedIndex == 0) ping(null)
        serverJob?.cancel()
        serverJob = viewLifecycleOwner.lifecycleScope.launch {
            PingDelayCoroutine(Ref.ObjectRef(), this@MainFragment).run()
            testConfigs = ArrayList(viewModel.configs.value.orEmpty().filter { it.isPremiumServerV != true || hasPremiumAccess() }.sortedBy { it.pingTime ?: Long.MAX_VALUE })
            testIndex = 0
            // An empty list is used up at once: the test's end starts the app again.
            testConfigs.firstOrNull()?.let { startTestServerCoroutine(this@MainFragment, it) } ?: startTestServer(this@MainFragment, Ref.ObjectRef())
        }
    }

    /** Goes on connecting after the reward decision. */
    fun startVpnFlow() = startConnection()

    /** Redraws the sheet's rows with the delays the list holds; each group stays open or closed. */
    fun refreshPing() {
        val configs = viewModel.configs.value.orEmpty().associateBy { it.name }
        viewModel.groupsData.value = viewModel.groups.value?.map { if (it is AdapterItem.Child) AdapterItem.Child(configs[it.v2ray.name] ?: it.v2ray) else it }
    }

    // ── Static ────────────────────────────────────────────────────────────────

    companion object {
        /** How long the add-time button rests after extra time was added. */
        const val ADD_TIME_WAIT_MILLIS = 5 * 60 * 1000L

        /** The disconnected look: start text, neutral colours, the country picker shown. */
        @JvmStatic
        fun resetUi(fragment: MainFragment) {
            val b = fragment.binding ?: return
            val color = ContextCompat.getColor(fragment.requireContext(), R.color.black)
            fragment.setLoading(false)
            b.connectStatusText.text = fragment.getString(R.string.start)
            b.planStatusText.setTextColor(color)
            b.shadowView.setBackgroundClr(color)
            b.shadowView.setShadowColor(color)
            b.connectStatusImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            b.countryLayout.visibility = View.VISIBLE
            b.countryRootLayout.visibility = View.GONE
            b.timerLayout.visibility = View.GONE
            b.countDownText.text = ""
        }

        @JvmStatic
        fun showPermissionDialog(host: FragmentActivity) {
            val intent = VpnService.prepare(host) ?: return
            val dialog = AlertDialogs.create(host)
            AlertDialogs.title(dialog, "VPN", 18, ContextCompat.getColor(host, R.color.black))
            AlertDialogs.message(dialog, host.getString(R.string.connect_msg_en), ContextCompat.getColor(host, R.color.black))
            AlertDialogs.icon(dialog, 3)
            AlertDialogs.prepare(dialog)
            AlertDialogs.show(dialog)
            AlertDialogs.positiveButton(dialog, host.getString(R.string.got_it), true) { host.startActivity(intent) }
        }

        /**
         * One step of the automatic server test: brings up [config] and watches the tunnel; when the
         * list is used up the app starts again.
         */
        @JvmStatic
        suspend fun startTestServer(fragment: MainFragment, config: V2rayConfig) {
            startTestServer(fragment, Ref.ObjectRef<Any?>().apply { element = config })
        }

        @JvmStatic
        fun updateServerPing(fragment: MainFragment, config: V2rayConfig) {
            val configs = fragment.viewModel.configs.value ?: return
            fragment.viewModel.configsData.value = configs.map { if (it.name == config.name) it.copy(pingTime = config.pingTime) else it }
            fragment.refreshPing()
        }

        @JvmStatic
        fun setupAds(fragment: MainFragment) {
            val host = fragment.activity ?: return
            MobileAds.initialize(host)
            fragment.rewardedAdManager = RewardedAdManager(YashaApplication.application, fragment.preferencesManager)
        }

        @JvmStatic
        fun updateBalance(fragment: MainFragment) {
            fragment.binding?.currentPlanText?.text = fragment.currentConfig()?.planBalance?.toString().orEmpty()
        }

        /**
         * The session time ran out and the tunnel was stopped: its stop reply ends the session on
         * screen (VpnStateReceiver ignores it while the view model is ready); the end is reported.
         */
        @JvmStatic
        fun handleTimerFinished(host: FragmentActivity) {
            val viewModel = (host as MainYashaActivity).viewModel
            viewModel.ready = false
            ConnectStatusReporter.reportConnectStatus(5, viewModel.configSource)
            Toast.makeText(host, host.getString(R.string.you_were_disconnected_due_to_a_time_limit_please), Toast.LENGTH_LONG).show()
        }

        /** Switches to [config]: a running session is ended first, then the new server comes up. */
        @JvmStatic
        fun changeServer(fragment: MainFragment, config: V2rayConfig) {
            fragment.viewModel.selectConfig(config, false, true, "3" + config.name)
            if (fragment.pendingServerChange && !fragment.viewModel.isDisconnected()) {
                V2RayManager.stopV2Ray()
                // selectConfig has imported the new server: the tunnel comes up on it.
                V2RayServiceManager.startV2Ray(YashaApplication.application)
            }
            fragment.pendingServerChange = false
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
