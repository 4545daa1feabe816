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
 * Builds and sends one "limit time disconnected 6" log with type id 6.
 */
internal class LimitTimeDisconnect6Job(
    private val networkInfo: String?,
    private val preferences: PreferencesStorage?,
    private val serverId: String?,
    private val connectedToServer: String?,
    private val userId: String?,
    private val repository: ConfigRepositoryBase?
) {
    /**
     * Suspends for the delay and, with a repository, until its addLog flow completes.
     */
    suspend fun run() {
        // Waits half a second before the stored values are read.
        delay(500)

        // Missing values are sent as the text "null"
        val networkInfo = networkInfo.toString()

        // A missing preferences object or userIp yields "null", not an empty string.
        val ipAddress = preferences?.userIp?.ip.toString()
        val countryCode = preferences?.userIp?.countryCode.toString()
        val connectionType = preferences?.currentConfig?.type.toString()
        // ads keeps null, unlike the fields above.
        val ads = preferences?.config?.ads

        // The incoming networkInfo goes into isp, and the fixed text is the description.
        val newLog = AddLogRequest(
            typeId = 6,
            serverConfig = serverId,
            description = "limit time disconnected 6",
            serverName = connectedToServer,
            ads = ads,
            asn = countryCode,
            isp = networkInfo,
            ip = ipAddress,
            userId = userId,
            connectionType = connectionType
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
