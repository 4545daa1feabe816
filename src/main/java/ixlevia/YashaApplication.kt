/*
 * Sets up the application process and holds process-wide state in its companion: the notification
 * icon, the large icon and the connection state shared with the worker and observers.
 * workerFactory, preferencesManager and connectivityLiveData are lateinit and must be assigned
 * before onCreate or workManagerConfiguration reads them. onCreate installs the crash handler,
 * initializes MMKV and app setup, registers both observers and migrates the stored version.
 */
package ixlevia

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV
import connectivity.ConnectivityLiveData
import senso.vpn.android.R
import setup.AppSetup
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainViewModel
import ixlevia.ui.homei.MainYashaActivity
import kotlin.properties.Delegates

open class YashaApplication : YashaApplicationBase(), Configuration.Provider {

    companion object {
        lateinit var application: YashaApplication

        /** Large icon for the disconnect notifications. */
        var largeIcon: Bitmap? = null

        var appVersion: String = "24"

        /**
         * Reading this before attachBaseContext assigns it throws IllegalStateException.
         */
        var notificationIcon: Int by Delegates.notNull()

        /**
         * Starts with no value; observers added in onCreate see only values posted later.
         */
        val viewModelState = MutableLiveData<MainViewModel.ConnectionState?>()
    }

    init {
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }

    lateinit var workerFactory: HiltWorkerFactory
    lateinit var preferencesManager: PreferencesStorage
    lateinit var connectivityLiveData: ConnectivityLiveData
    var connectivityInitialized = false

    /** WorkManager builds every worker through the component's worker factories. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        notificationIcon = R.drawable.ic_stat_yasha
        val launchIntent = Intent(this, MainYashaActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        PendingIntent.getActivity(
            this, 0, launchIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )!!
    }

    override fun onCreate() {
        super.onCreate()

        application = this
        // This second CrashHandler captures the one installed in init as its default handler, so a
        // crash passes through both before reaching the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        MMKV.initialize(this)
        AppSetup.init(this)

        // observeForever is never removed here, so the observer lives as long as the process.
        viewModelState.observeForever(Observer(NotificationCleanupLambda(this)))
        FirebaseMessaging.getInstance().subscribeToTopic("base-officialversion-23")
        FirebaseMessaging.getInstance().subscribeToTopic("base-official")

        // A missing version (0) writes 23 and sets the base URL. Any other value except 23, e.g.
        // 22, does the same and also clears the base V. A stored 23 changes nothing.
        if (preferencesManager.encryptedPrefs.getInt("currentVersion", 0) == 0) {
            preferencesManager.putValue(preferencesManager.encryptedPrefs, "currentVersion", 23)
            preferencesManager.setBaseUrl("https://api.backend.example")
        } else if (preferencesManager.encryptedPrefs.getInt("currentVersion", 0) != 23) {
            preferencesManager.putValue(preferencesManager.encryptedPrefs, "currentVersion", 23)
            preferencesManager.setBaseUrl("https://api.backend.example")
            preferencesManager.setBaseV(null)
        }

        // Registered last, after the migration. If the LiveData already holds a value,
        // observeForever delivers it at once, and that delivery counts as the first update.
        connectivityLiveData.observeForever(Observer(ConnectivityChangeLambda(this)))
    }
}
