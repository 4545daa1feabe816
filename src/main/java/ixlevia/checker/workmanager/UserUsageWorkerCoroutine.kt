/*
 * Parses the USER_USAGE input JSON into a UserUsageRequest, sends it through the worker's config
 * repository, and maps the outcome to a WorkManager result.
 */
package ixlevia.checker.workmanager

import androidx.work.ListenableWorker.Result
import com.google.gson.Gson
import kotlinx.coroutines.flow.collect
import app.network.model.UserUsageRequest

class  UserUsageWorkerCoroutine(private val worker: UserUsageWorker) {

    suspend fun run(): Result {
        return try {
            val gson = Gson()
            val userUsageRequest =  gson.fromJson(
                worker.inputData.getString("USER_USAGE"),
                UserUsageRequest::class.java
            )
            // Suspends until the flow completes; any throw along the way becomes failure below.
            worker.configRepository.callUserUsage(userUsageRequest).collect()
            Result.success()
        } catch (ex: Throwable) {
            Result.failure()
        }
    }
}
