package ixlevia.checker

import app.addlog.AddLogRequest
import androidx.work.WorkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import ixlevia.YashaApplication
import ixlevia.checker.workmanager.AddLogRequestFactory
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

/**
 * Sends a "Wrong TKFM" log with categoryId 7 and an empty category.
 */
internal class WrongTkfmLogJob(
    private val firstValue: String?,
    private val secondValue: String?,
    private val preferences: PreferencesStorage?,
    private val label: String?,
    private val repository: ConfigRepositoryBase?
) {
    /**
     * Suspends for the delay and, with a repository, until its addLog flow completes.
     */
    suspend fun run() {
        // Waits half a second before the stored values are read.
        delay(500)

        // Missing values are sent as the text "null"
        val firstValue = firstValue.toString()
        // secondValue is sent as vpnErrorCode, and firstValue as action.
        val secondValue = secondValue.toString()

        // A missing preferences object or userIp yields "null", not an empty string.
        val ipAddress = preferences?.userIp?.address.toString()
        val countryCode = preferences?.userIp?.countryCode.toString()
        val subscription = preferences?.currentConfig?.subscriptionId.toString()
        // vpnStatus keeps null, unlike the fields above.
        val vpnStatus = preferences?.config?.vpnStatus

        val newLog = AddLogRequest(
            categoryId = 7,
            category = "",
            eventName = "Wrong TKFM",
            action = firstValue,
            vpnStatus = vpnStatus,
            countryCode = countryCode,
            vpnErrorCode = secondValue,
            ipAddress = ipAddress,
            keyId = label,
            subscriptionId = subscription
        )
        
        // Without a repository the log is handed to WorkManager instead
        repository?.addLog(newLog)?.collect()
            ?: run {
                // Needs the application to be set before this fallback runs.
                val app = YashaApplication.Companion.application
                WorkManager.getInstance(app)
                    .enqueue(AddLogRequestFactory.buildLogWork(newLog))
            }

    }
}
