/*
 * Reports a connection status code to Crashlytics, Firebase Analytics and a log call made through
 * the optional repository. reportConnectStatus reads the current config from PreferencesStorage
 * once and builds a server label, a user id and a network description. It shares these with
 * whichever branch matches the code. Codes 1 to 7 each fill a Bundle, record a non-fatal Throwable
 * unless error logging is switched off, and launch their log function or job on GlobalScope. The
 * analytics event is logged last, while the launched job runs on its own, so the method returns
 * without waiting for the log call.
 */
package ixlevia.checker

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

object ConnectStatusReporter {
    /**
     * The statuses are exclusive values, so at most one branch runs. A code outside 1–7 skips them
     * all, logs an event that carries only the server key, and returns a null job.
     */
    fun reportConnectStatus(
        status: Int,
        repository: ConfigRepositoryBase? = null,
        serverName: String? = null,
    ): Job? {
        val bundle = Bundle()
        // The status's job, so a caller about to end the process can wait for it to hand its log on.
        var job: Job? = null
        // May be null. Every read below goes through a safe call, so a missing store still
        // produces an event, with "null" in its texts.
        val preferences = PreferencesStorage.getInstance(YashaApplication.application)
        val userId = AdCryptoHelper.getAndroidIdToken(YashaApplication.application)
        // Adding text to a nullable String renders null as "null": name "DE" and subName "1" give
        // "DE-1", and no config gives "null-null".
        val connectedToServer =
            preferences?.currentConfig?.name + "-" + preferences?.currentConfig?.subName
        // toString on a null label yields the text "null", not a null value.
        val serverId = preferences?.currentConfig?.label.toString()
        // Null when preferences is null, because describeNetwork needs the store for the saved IP
        // and provider.
        val networkInfo = preferences?.let { NetworkUtils.describeNetwork(YashaApplication.application, it) }

        if (status == 1) {
            bundle.putString(
                "connect_status",
                "connected $connectedToServer"
            )
            bundle.putString("userId", userId)
            // The != false test counts a null preferences or config as enabled, so the error is
            // recorded unless the flag is explicitly false.
            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Connect_Status connected   Server=> $connectedToServer id=>${preferences?.currentConfig?.serverId}"))
            }
            // GlobalScope keeps the log call running after this method returns, apart from any
            // caller scope; the job is the handle that is returned.
            job = GlobalScope.launch {
                logConnectEvent(
                    networkInfo,
                    preferences,
                    serverId,
                    connectedToServer,
                    userId,
                    repository
                )
            }
        }

        if (status == 2) {
            bundle.putString(
                "connect_status",
                "app disconnected $connectedToServer"
            )
            bundle.putString("userId", userId)

            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Connect_Status app disconnected   Server=> $connectedToServer id=>${preferences?.currentConfig?.serverId}"))
            }
            job = GlobalScope.launch {
                logAppDisconnectEvent(
                    networkInfo,
                    preferences,
                    serverId,
                    connectedToServer,
                    userId,
                    repository
                )
            }
        }

        if (status == 3) {
            bundle.putString(
                "connect_status",
                "user disconnected $connectedToServer"
            )
            bundle.putString("userId", userId)

            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Connect_Status user disconnected   Server=> $connectedToServer id=>${preferences?.currentConfig?.serverId}"))
            }
            job = GlobalScope.launch {
                logUserDisconnectEvent(
                    networkInfo,
                    preferences,
                    serverId,
                    connectedToServer,
                    userId,
                    repository
                )
            }
        }

        if (status == 4) {
            // Codes 4 to 6 carry their number in both the analytics text and the Crashlytics
            // message.
            bundle.putString("connect_status", "Limit time Disconnect 4 $connectedToServer")
            bundle.putString("userId", userId)

            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Connect_Status Limit time Disconnect 4 Server=> $connectedToServer id=>${preferences?.currentConfig?.serverId}"))
            }
            job = GlobalScope.launch {
                // Codes 4 to 6 build a job object and call run inside the coroutine, instead of
                // calling a logging function directly.
                LimitTimeDisconnect4Job(
                    networkInfo,
                    preferences,
                    serverId,
                    connectedToServer,
                    userId,
                    repository
                ).run()
            }
        }

        if (status == 5) {
            bundle.putString(
                "connect_status",
                "time finish disconnected 5 $connectedToServer"
            )
            bundle.putString("userId", userId)

            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Connect_Status time finish disconnected  5 Server=> $connectedToServer id=>${preferences?.currentConfig?.serverId}"))
            }
            job = GlobalScope.launch {
                LimitTimeDisconnect5Job(
                    networkInfo,
                    preferences,
                    serverId,
                    connectedToServer,
                    userId,
                    repository
                ).run()
            }
        }

        if (status == 6) {
            bundle.putString(
                "connect_status",
                "limit time disconnected 6 $connectedToServer"
            )
            bundle.putString("userId", userId)

            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Connect_Status limit time disconnected 6 Server=> $connectedToServer id=>${preferences?.currentConfig?.serverId}"))
            }
            job = GlobalScope.launch {
                LimitTimeDisconnect6Job(
                    networkInfo,
                    preferences,
                    serverId,
                    connectedToServer,
                    userId,
                    repository
                ).run()
            }
        }
        // Status 7 stores the user id under its own key instead of "connect_status". It is the
        // only job given serverName and no server values.
        if (status == 7) {
            bundle.putString("Wrong TKFM", userId)
            bundle.putString("userId", userId)

            if (preferences?.config?.errorLoggingEnabled != false) {
                CrashReporter.recordError(Throwable("Wrong TKFMuserId = >$userId"))
            }
            job = GlobalScope.launch {
                WrongTkfmLogJob(
                    serverName,
                    networkInfo,
                    preferences,
                    userId,
                    repository
                ).run()
            }
        }
        // Added after the branches, so every event, known code or not, carries the server label,
        // for example "DE-1 id=>42".
        bundle.putString("server", "$connectedToServer id=>${preferences?.currentConfig?.serverId}")
        // Logged after the job is launched, so the event is logged no matter how the launched call
        // ends.
        Firebase.analytics.logEvent("Connect_Status", bundle)
        return job
    }
}
