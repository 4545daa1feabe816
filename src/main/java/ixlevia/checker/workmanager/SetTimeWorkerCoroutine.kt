/*
 * Parses the JSON under the worker's SET_TIME input key into a ResetConnectionRequest and sends it
 * through the auth repository's set-time call, then returns the matching WorkManager result.
 */
package ixlevia.checker.workmanager

import androidx.work.ListenableWorker.Result
import com.google.gson.Gson
import app.network.model.ResetConnectionRequest
import kotlinx.coroutines.flow.collect

class SetTimeWorkerCoroutine(private val worker: SetTimeWorker) {

    suspend fun run(): Result {
        return try {
            val gson = Gson()
            val resetConnectionRequest = gson.fromJson(
                worker.inputData.getString("SET_TIME"),
                ResetConnectionRequest::class.java
            )
            worker.authRepository.callSetTime(resetConnectionRequest).collect()
            Result.success()
        } catch (ex: Throwable) {
            // Any throwable gives failure, which is not retried.
            Result.failure()
        }
    }
}
