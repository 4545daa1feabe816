/*
 * Turns Firebase Cloud Messaging data messages into remote commands and forwards new messaging
 * tokens to the backend. onMessageReceived checks the data keys in a fixed order and acts on the
 * first key present, then returns. The actions change stored base URL or version values, clear
 * stored tokens or config, stop the VPN (sometimes also ending the process with System.exit) or
 * wipe the app's local data. Several commands depend on the installer checks in the companion
 * object. onNewToken registers the token through the injected ConfigRepositoryBase in a
 * GlobalScope coroutine.
 */
package ixlevia.notification

import android.content.Context
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import ang.util.VpnUtils
import cleanup.AppDataCleaner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.firebase.messaging.RemoteMessage
import app.network.model.FcmRegistration
import kotlinx.coroutines.flow.collect
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.CrashReporter
import ixlevia.checker.DeviceInfo
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainViewModel

@AndroidEntryPoint
class NotificationService : HiltInjectedMessagingService() {
    /**
     * Filled by Hilt field injection; as a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferencesManager: PreferencesStorage

    @Inject
    lateinit var configRepository: ConfigRepositoryBase

    private val pendingMessages = ArrayList<Any>()

    // Each data key triggers one action; only the first key found is handled.
    override fun onMessageReceived(message: RemoteMessage) {
        // getOrDefault with a null default yields null only for an absent key, so an empty value
        // still counts as present.
        val baseUrlN = message.data.getOrDefault("base_url_n", null)
        if (baseUrlN != null) {
            // This URL is not stored; postValue hands it to the main thread for baseUrlHolder's
            // observers, so it can be called from the messaging thread.
            baseUrlHolder.postValue(baseUrlN)
            return
        }
        // Only the key's presence matters here: stored update info is cleared and LAST_UPDATE_DATE
        // is reset to 0L.
        if (message.data.getOrDefault("base_v_force_g", null) != null) {
            preferencesManager.setUpdateInfo(null)
            preferencesManager.putValue(preferencesManager.sharedPreferences, "LAST_UPDATE_DATE", 0L)
            return
        }
        val baseUrl = message.data.getOrDefault("base_url", null)
        if (baseUrl != null) {
            // Unlike base_url_n, this URL is written to preferences.
            preferencesManager.setBaseUrl(baseUrl)
            return
        }
        val baseV = message.data.getOrDefault("base_v", null)
        if (baseV != null) {
            // Applied only once, until IS_SET_V is cleared
            if (preferencesManager.sharedPreferences.getBoolean("IS_SET_V", false) == false) {
                // An empty value clears the stored value (setBaseV(null)) instead of storing an
                // empty string.
                if (baseV.length == 0) {
                    preferencesManager.setBaseV(null)
                } else {
                    preferencesManager.setBaseV(baseV)
                }
                // The flag is set even when the value was cleared, so every later base_v message
                // is ignored until IS_SET_V is reset.
                preferencesManager.putValue(preferencesManager.sharedPreferences, "IS_SET_V", true)
            }
            return
        }
        // Bypasses IS_SET_V and leaves it unchanged, so it applies on every message.
        val baseVForce = message.data.getOrDefault("base_v_force", null)
        if (baseVForce != null) {
            if (baseVForce.length == 0) {
                preferencesManager.setBaseV(null)
            } else {
                preferencesManager.setBaseV(baseVForce)
            }
            return
        }
        val baseVGoogle = message.data.getOrDefault("base_v_google", null)
        if (baseVGoogle != null) {
            // Applied only when the installer matches the expected one; otherwise the message is
            // dropped but still ends handling.
            if (isInstalledFromStore(this)) {
                if (baseVGoogle.length == 0) {
                    preferencesManager.setBaseV(null)
                } else {
                    preferencesManager.setBaseV(baseVGoogle)
                }
            }
            return
        }
        // For installs that fail the installer check: the VPN is stopped, the connected flag is
        // cleared and the process exits.
        if (message.data.getOrDefault("base_v_google_mh", null) != null) {
            if (!isInstalledFromStore(this)) {
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
                System.exit(0)
            }
            return
        }
        if (message.data.getOrDefault("base_t_clean", null) != null) {
            preferencesManager.putValue(preferencesManager.sharedPreferences, "token_t", null)
            return
        }
        if (message.data.getOrDefault("base_v_google_mh", null) != null) {
            if (!isInstalledFromStore(this)) {
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
                System.exit(0)
            }
            return
        }
        // The reverse of base_v_google_mh: it acts only when the installer check passes.
        if (message.data.getOrDefault("base_v_google_mh_mg", null) != null) {
            if (isInstalledFromStore(this)) {
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
                System.exit(0)
            }
            return
        }
        val checkOnlyInstaller = message.data.getOrDefault("base_v_check_only_i", null)
        if (checkOnlyInstaller != null) {
            // A null (unknown) installer never equals the non-null value, so it also triggers.
            // Example: value "a", installer null leads to stop and exit.
            if (getInstallerName(this) != checkOnlyInstaller) {
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
                System.exit(0)
            }
            return
        }
        val checkOnlyInstaller2 = message.data.getOrDefault("base_v_check_only_i_2", null)
        // Same comparison as base_v_check_only_i, but the process keeps running after the VPN
        // stops.
        if (checkOnlyInstaller2 != null) {
            if (getInstallerName(this) != checkOnlyInstaller2) {
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
            }
            return
        }
        val serverCheck = message.data.getOrDefault("server_check", null)
        if (serverCheck != null) {
            // Acts only while connected; the selected server is read inside a GlobalScope
            // coroutine.
            if (preferencesManager.isConnected() == true) {
                GlobalScope.launch {
                    try {
                        val server = preferencesManager.getSelectedServer()
                        if (server != null) {
                            // && binds tighter than ||, so this is (v2ray and address matches) or
                            // host matches; a host match triggers for any server type.
                            if (server.type == "v2ray" && server.address == serverCheck || server.host == serverCheck) {
                                VpnUtils.stopVpnService(this@NotificationService)
                                preferencesManager.setConnected(false)
                                System.exit(0)
                            }
                        }
                    } catch (e: Exception) {
                        // Errors are reported rather than thrown, so a failed lookup leaves the
                        // VPN running.
                        CrashReporter.recordError(e)
                    }
                }
            }
            return
        }
        val serverCheck2 = message.data.getOrDefault("server_check_2", null)
        if (serverCheck2 != null) {
            // Unlike server_check, this runs whatever the connected state is and does not end the
            // process.
            GlobalScope.launch {
                try {
                    val server = preferencesManager.getSelectedServer()
                    if (server != null) {
                        if (server.type == "v2ray" && server.address == serverCheck2 || server.host == serverCheck2) {
                            VpnUtils.stopVpnService(this@NotificationService)
                            preferencesManager.setConnected(false)
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.recordError(e)
                }
            }
            return
        }
        if (message.data.getOrDefault("check", null) != null) {
            try {
                // Stops the VPN whatever the server or installer.
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
            } catch (e: Exception) {
                CrashReporter.recordError(e)
            }
            return
        }
        if (message.data.getOrDefault("check_2", null) != null) {
            try {
                VpnUtils.stopVpnService(this)
                preferencesManager.setConnected(false)
                // Like check, but the process also exits; if the stop throws, exit is skipped and
                // the error is reported.
                System.exit(0)
            } catch (e: Exception) {
                CrashReporter.recordError(e)
            }
            return
        }
        if (message.data.getOrDefault("p_check", null) != null) {
            try {
                val config = preferencesManager.getConfig()
                if (config != null) {
                    val planId = config.planId
                    // Only a positive planId acts: CONFIG is cleared before the stop and exit. A
                    // null or zero planId leaves everything as it is.
                    if (planId != null && planId > 0) {
                        preferencesManager.putValue(preferencesManager.sharedPreferences, "CONFIG", null)
                        VpnUtils.stopVpnService(this)
                        preferencesManager.setConnected(false)
                        System.exit(0)
                    }
                }
            } catch (e: Exception) {
                CrashReporter.recordError(e)
            }
            return
        }
        if (message.data.getOrDefault("base_c_all", null) != null) {
            // Wipes preferences, cache, files and databases of the app
            val appContext = AppDataCleaner(this).context
            // Clears only the preferences file named after the package. Each later step has its
            // own try, so one failure does not skip the rest.
            appContext.getSharedPreferences(appContext.packageName, Context.MODE_PRIVATE).edit().clear().apply()
            try {
                AppDataCleaner.deleteDir(appContext.cacheDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                AppDataCleaner.deleteDir(appContext.filesDir)
                // External files are deleted only when external storage is mounted.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val externalFilesDir = appContext.getExternalFilesDir(null)
                    if (externalFilesDir != null) {
                        AppDataCleaner.deleteDir(externalFilesDir)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Each database name reported by databaseList is deleted in turn.
                val databases = appContext.databaseList()
                for (database in databases) {
                    appContext.deleteDatabase(database)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // A new messaging token goes to the backend's FCM registration, as the config step's
    // registerFcm sends one.
    override fun onNewToken(token: String) {
        // GlobalScope keeps the registration independent of this service's lifetime. The returned
        // Flow is collected with no handler, so its values are discarded.
        GlobalScope.launch {
            try {
                configRepository.registerFcmToken(
                    FcmRegistration(
                        token = AdCryptoHelper.getAndroidIdToken(application),
                        fToken = token,
                        isInstalledByPlayStore = MainViewModel.isInstalledBySource(application),
                        model = DeviceInfo.getDeviceName(),
                    )
                ).collect()
            } catch (e: Exception) {
                CrashReporter.recordError(e)
            }
        }
    }

    companion object {
        /**
         * Companion-level, so it is shared by every instance. As LiveData it keeps the last posted
         * URL for new observers.
         */
        val baseUrlHolder = MutableLiveData<String>()

        /**
         * Compares the installer with an expected name decrypted at runtime. An empty decrypted
         * name passes, and a null installer fails. This uses getInstallerPackageName on every SDK
         * level.
         */
        private fun isInstalledFromStore(context: Context): Boolean {
            val expectedInstaller = AdCryptoHelper.decryptWithAppName(context, "GZBYWnqNBkYfqUVC/imvTKPGWR2Or3JOws+zBnw9F6M=")
            if (expectedInstaller.length == 0) {
                return true
            }
            val packageManager: PackageManager = context.packageManager
            val installerPackageName = packageManager.getInstallerPackageName(context.packageName)
            return installerPackageName != null && installerPackageName == expectedInstaller
        }

        /**
         * On API 30 and above the name comes from InstallSourceInfo, below that from
         * getInstallerPackageName. Any exception, such as an unknown package, gives null.
         */
        private fun getInstallerName(context: Context): String? {
            var installerName: String? = null
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    val packageManager: PackageManager = context.packageManager
                    val installSourceInfo: InstallSourceInfo = packageManager.getInstallSourceInfo(context.packageName)
                    installerName = installSourceInfo.installingPackageName
                } else {
                    val packageManager: PackageManager = context.packageManager
                    installerName = packageManager.getInstallerPackageName(context.packageName)
                }
            } catch (e: Exception) {
                // Installer stays unknown
            }
            return installerName
        }
    }
}
