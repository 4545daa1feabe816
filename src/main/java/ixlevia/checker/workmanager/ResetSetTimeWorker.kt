/*
 * WorkManager worker whose doWork switches to the IO dispatcher and passes the worker itself to
 * ResetSetTimeWorkerCoroutine. It returns whatever Result that helper's run produces.
 * authRepository is a public property.
 */
package ixlevia.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixlevia.network.repositories.ConfigRepository

class ResetSetTimeWorker(context: Context,
                         params: WorkerParameters,
        val authRepository: ConfigRepository)
    : CoroutineWorker(context, params) {

    /**
     * Sends the reset request from the input data through authRepository.
     */
    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            // this@ResetSetTimeWorker names the worker, because plain this inside withContext is
            // the CoroutineScope.
            ResetSetTimeWorkerCoroutine(this@ResetSetTimeWorker).run()
        }
    }
}
