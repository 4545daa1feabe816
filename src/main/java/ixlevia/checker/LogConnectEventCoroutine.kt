/*
 * Waits 500 ms, then builds an AddLogRequest with 1 and the label "Connect" from the arguments and
 * stored preferences. With a repository the request is sent inline and its result goes to
 * processResult; without one it is queued through WorkManager using AddLogRequestFactory.
 */
package ixlevia.checker

import androidx.work.WorkManager
import app.addlog.AddLogRequest
import kotlinx.coroutines.delay
import ixlevia.YashaApplication
import ixlevia.checker.workmanager.AddLogRequestFactory
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

public suspend fun logConnectEvent(
    networkInfo: String?,
    preferences: PreferencesStorage?,
    serverId: String?,
    connectedToServer: String?,
    userId: String?,
    repository: ConfigRepositoryBase?,
) {
    delay(500)
    // A null networkInfo becomes the text "null", as do the missing fields below.
    val networkInfoText = networkInfo.toString()
    val ipAddress = preferences?.userIp?.ip.toString()
    val isp = preferences?.userIp?.isp.toString()
    // ads keeps its nullable type and is null when preferences or config is absent, while the text
    // fields become strings.
    val ads = preferences?.config?.ads

    val connectionType = preferences?.currentConfig?.type.toString()
    val addLogRequest =
        AddLogRequest(1, serverId, "Connect", connectedToServer, ads, isp, networkInfoText, ipAddress, userId, connectionType)
    if (repository != null) {
        processResult(repository.addLog(addLogRequest))
    } else {
        val workManager = WorkManager.getInstance(YashaApplication.application)
        workManager.enqueue(AddLogRequestFactory.buildAddLogRequest(addLogRequest))
    }
}
