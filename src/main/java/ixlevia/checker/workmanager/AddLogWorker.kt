/*
 * Background worker that runs on the IO dispatcher and decodes the ADD_LOG JSON written by
 * AddLogRequestFactory back into an AddLogRequest. It then sends that request through
 * configRepository.addLog. It reports success once the returned flow completes. Cancellation is
 * rethrown, and any other error is sent to CrashReporter and becomes Result.failure, so that work
 * is not retried.
 */
package ixlevia.checker.workmanager

import app.addlog.AddLogRequest
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import ixlevia.checker.CrashReporter
import ixlevia.network.repositories.ConfigRepositoryBase

internal class AddLogWorker(context: Context,
                   params: WorkerParameters, private val configRepository: ConfigRepositoryBase)
    : CoroutineWorker(context, params) {



        override suspend fun doWork(): Result {
            return withContext(Dispatchers.IO) {
                try {

                    val gson = Gson()
                    val addLogJson = inputData.getString("ADD_LOG")
                    val addLogRequest = gson.fromJson(addLogJson, AddLogRequest::class.java)

                    // collect with no action drains the flow so the request actually runs, and it
                    // discards any emitted values.
                    configRepository.addLog(addLogRequest).collect()

                    Result.success()
                } catch (cancelled: CancellationException) {
                    // Stopped or cancelled work stays cancelled for WorkManager.
                    throw cancelled
                } catch (throwable: Throwable) {
                    // Only the original message is kept, wrapped in a new Throwable, so the
                    // original stack trace is not reported.
                    CrashReporter.recordError(Throwable("ADD LOG ERROR " + throwable.message))
                    Result.failure()
                }
            }
        }
}
