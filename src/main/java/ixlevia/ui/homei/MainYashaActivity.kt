/*
 * Hosts the navigation graph (main, login, register, password screens) and the activity-level
 * wiring of the shared view model. setupViews runs the startup order: graph first, then the app
 * icon bitmap, the view model's broadcast receiver, the LiveData observers, the first-run dialogs,
 * a token request when none is stored, and finally the config load. The token path runs from
 * requestToken (guarded once) through getTokenCoroutine's 200 ms wait into refreshToken.
 * refreshToken prepares a Play Integrity provider whose success listener leads to handleToken,
 * which launches the update job and publishes the token for MainYashaActivityBridge. The receiver
 * registered in setupViews is unregistered in onDestroy.
 */
package ixlevia.ui.homei

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import ang.AppConfig
import ang.service.V2RayManager
import app.ui.binding.ActivityMainVBinding
import auth.LoginResponse
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.journeyapps.barcodescanner.ScanContract
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import senso.vpn.android.R
import tokens.TokenResult
import ixlevia.YashaApplication
import ixlevia.ad.AppOpenAdLoader
import ixlevia.checker.observeOnce
import ixlevia.network.base.NetworkError
import ixlevia.notification.NotificationService
import ixlevia.ui.login.LoginFragment
import ixlevia.ui.login.forgotpass.ForgotPasswordFragment
import ixlevia.ui.login.register.RegisterFragment
import ixlevia.ui.login.updateinfo.UpdatePassFragment

class MainYashaActivity : BaseHiltActivity<ActivityMainVBinding>() {

    // ── Fields ────────────────────────────────────────────────────────────────

    @JvmField
    var appOpenAdLoader: AppOpenAdLoader? = null
    /**
     * Holds the update job launched by the latest handleToken call; each new token replaces it.
     */
    var tokenJob: Job? = null
    var isAdLoaded: Boolean = false
    /**
     * Set by requestToken so later calls do nothing; nothing here sets it back to false.
     */
    var isTokenRequested: Boolean = false
    /**
     * Reset to zero on every pause.
     */
    var retryCount: Int = 0

    /** Main shared ViewModel scoped to this Activity. */
    @get:JvmName("getMainViewModel")
    val viewModel: MainViewModel by viewModels()

    /**
     * This reads the layout resource directly.
     */
    override fun getLayoutId(): Int = R.layout.activity_main_v

    val destroyListener = ResourceStub()

    init {
        // Registered at construction because the Activity Result API needs registration before the
        // activity starts; the launcher it returns is not stored.
        registerForActivityResult(ScanContract(), KeyValidationCallback(this))
    }

    var messageShown: Boolean = false
    var hasShownDialog: Boolean = false

    // ── Methods ───────────────────────────────────────────────────────────────

    override fun getViewModel(): MainViewModel = viewModel

    /** Runs from onCreate once the layout is set: navigation, the activity's observers, the first dialogs and the config load. */
    override fun setupViews() {
        // The graph must exist before the event observer below can navigate to the login screen.
        setupNavigation()
        // Non-bitmap icons are drawn onto a new bitmap by drawableToBitmap.
        YashaApplication.largeIcon = drawableToBitmap(applicationInfo.loadIcon(packageManager))
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. onDestroy
        // unregisters it, pairing each create with one destroy.
        ContextCompat.registerReceiver(this, viewModel.listener, IntentFilter(AppConfig.BROADCAST_ACTION_ACTIVITY), ContextCompat.RECEIVER_NOT_EXPORTED)
        observeOnce(viewModel.accountLive, ConfigResponseHandler(this))
        observeOnce(viewModel.errorMessageLive, NetworkFailureDialog(this))
        // Any value other than a NetworkError is cast with as?, so a value that isn't a
        // LoginResponse reaches the dialog handler as null.
        observeOnce(viewModel.eventMutable) {
            // A refused stored login (LoginResultCollector) brings the login screen back.
            if (it is NetworkError) (supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment).navController.navigate(R.id.loginFragment)
            else MessageDialogHandler(this)(it as? LoginResponse)
        }
        observeOnce(viewModel.tokenResult, MainYashaActivityBridge(this))
        observeOnce(NotificationService.baseUrlHolder, BaseUrlHandler(this))
        // The policy flag defaults to false, so a fresh install shows the policy dialog and skips
        // the feedback check on that start.
        if (!preferenceManager.encryptedPrefs.getBoolean("ACCEPT_POLICY_V2", false)) ShowPolicyDialogAction(this)()
        // The feedback prompt comes once, on a start after the first-run policy dialog.
        else if (!preferenceManager.encryptedPrefs.getBoolean("IS_SHOW_FEEDBACK", false)) FeedbackDialogAction(this)()
        // A missing token, or a stored one beginning with "Error_", leads to a new Integrity token
        // request.
        val token = preferenceManager.getToken()
        if (token == null || token.startsWith("Error_")) requestToken(this)
        // Configs are requested on every setupViews call, whether or not a token was requested.
        loadConfigs()
    }

    /**
     * offline is read before setOffline updates it, so only a change from offline to online while
     * no configs are held triggers a reload.
     */
    override fun onConnectionStateChanged(state: Pair<Boolean, Boolean>) {
        // A network that comes back while no server list has arrived asks for the config again.
        if (state.first && viewModel.offline.value == true && viewModel.configs.value.isNullOrEmpty()) loadConfigs()
        viewModel.setOffline(!state.first)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each known item runs its action and reports the event as handled; unknown ids go to
            // the default handling.
            R.id.menuSupport -> OpenSupportLinkAction(this)()
            R.id.menuRate -> FeedbackDialogAction(this)()
            R.id.menuCopy -> CopyToClipboardAction(this)()
            R.id.menuExit -> ExitAppAction(this)()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        retryCount = 0
    }

    override fun onDestroy() {
        // Matches the registration in setupViews; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(viewModel.listener)
        super.onDestroy()
    }

    fun loadConfigs() {
        // The view model's jobs are cancelled, labelled with this caller's name, before the new
        // load is requested.
        viewModel.cancelAllJobs("loadConfigs")
        viewModel.loadConfigs(false)
    }

    fun mainViewModel(): MainViewModel = viewModel

    /** Starts on the main screen; the login screen goes on top of it until an account is stored. */
    fun setupNavigation() {
        // The graph is built in code with the main screen as start destination, replacing any
        // graph the host had.
        val navController = (supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment).navController
        navController.graph = navController.createGraph(startDestination = R.id.mainFragment) {
            fragment<MainFragment>(R.id.mainFragment)
            fragment<LoginFragment>(R.id.loginFragment)
            fragment<RegisterFragment>(R.id.registerFragment)
            fragment<ForgotPasswordFragment>(R.id.forgotPasswordFragment)
            fragment<UpdatePassFragment>(R.id.updatePassFragment)
        }
        // Without a stored login request, the login screen is pushed on top of the main screen.
        if (preferenceManager.getLoginRequest() == null) navController.navigate(R.id.loginFragment)
    }

    /** The Play Integrity token: the bridge stores it and runs the startup fetch. */
    fun handleToken(token: String) {
        // The update job, which a newer config cancels (ConfigResponseHandler).
        tokenJob = viewModel.viewModelScope.launch { updateServerCoroutine(viewModel, token) }
        // Setting this value triggers MainYashaActivityBridge through the observer added in
        // setupViews.
        viewModel.tokenResult.value = TokenResult(token)
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The site where the app can be had outside the store. */
    fun openWebsite() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(preferenceManager.config?.supportUrl)))

    fun showOpenLinkError() = showMessage(getString(R.string.something_is_wrong_please_try_later))

    /** The connect watchdog gave up on this attempt: stop the tunnel and load the configs again. */
    fun stopAndRestart() {
        // The tunnel is stopped before the reload, so the reload cancels jobs with no tunnel
        // running.
        V2RayManager.stopV2Ray()
        loadConfigs()
    }

    // ── Static ────────────────────────────────────────────────────────────────

    companion object {
        @JvmStatic
        fun refreshToken(activity: MainYashaActivity) {
            // The cloud project number is parsed from a string resource with toLong, which throws
            // NumberFormatException if the text isn't numeric.
            val request = PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(activity.getString(R.string.gcm_defaultSenderId).toLong()).build()
            // Preparation is asynchronous. Success goes to IntegrityTokenRequestLambda with an
            // empty holder, and failure goes to ErrorHandlerListener.
            IntegrityManagerFactory.createStandard(activity).prepareIntegrityToken(request)
                .addOnSuccessListener(IntegrityTokenRequestLambda(Ref.ObjectRef(), activity)::invoke)
                .addOnFailureListener(ErrorHandlerListener(activity))
        }

        @JvmStatic
        fun requestToken(activity: MainYashaActivity) {
            // Check and set run on the caller's thread, so two calls from the main thread launch
            // at most one request.
            if (activity.isTokenRequested) return
            activity.isTokenRequested = true
            // Runs in the view model's scope, which is not cancelled when the activity is
            // recreated.
            activity.viewModel.viewModelScope.launch { getTokenCoroutine(activity) }
        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            // The drawable's own bitmap is returned as it is, not copied.
            if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
            // max(1, …) covers drawables with no intrinsic size, which report -1; createBitmap
            // rejects sizes below 1. For example, a -1×-1 colour drawable becomes a 1×1 bitmap.
            val bitmap = Bitmap.createBitmap(max(1, drawable.intrinsicWidth), max(1, drawable.intrinsicHeight), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds cover the whole canvas so the drawable paints all of it.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
