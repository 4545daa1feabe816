package ixlevia.checker

import androidx.work.WorkManager
import app.addlog.AddLogRequest
import kotlinx.coroutines.delay
import ixlevia.YashaApplication
import ixlevia.checker.workmanager.AddLogRequestFactory
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

public suspend fun logConnectEvent(
    userId: String?,
    preferencesManager: PreferencesStorage?,
    appId: String?,
    serverToken: String?,
    appVersion: String?,
    apiRepository: ConfigRepositoryBase?,
) {
    // Waits 500 ms before building the log entry.
    delay(500)
    // A null userId becomes the text "null", as do the missing fields below.
    val userIdString = userId.toString()
    val userIp = preferencesManager?.userIp?.ip.toString()
    val ispIp = preferencesManager?.userIp?.isp.toString()
    val ads = preferencesManager?.config?.ads

    val configId = preferencesManager?.currentConfig?.type.toString()
    val addLogRequest =
        AddLogRequest(1, appId, "Connect", serverToken, ads, ispIp, userIdString, userIp, appVersion, configId)
    // Sent at once when a repository is given; otherwise queued through WorkManager.
    if (apiRepository != null) {
        val addLogResponse = apiRepository.addLog(addLogRequest)
        processResult(addLogResponse)
    } else {
        val workManager = WorkManager.getInstance(YashaApplication.application)
        val ognyaAddLogRequest = AddLogRequestFactory.buildAddLogRequest(addLogRequest)
        workManager.enqueue(ognyaAddLogRequest)
    }
}
