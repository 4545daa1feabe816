/*
 * WorkManager worker that runs on the IO dispatcher and delegates to UserUsageWorkerCoroutine,
 * returning its Result. configRepository is public and typed as ConfigRepositoryBase, unlike the
 * ConfigRepository that the time workers take.
 */
package ixlevia.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixlevia.network.repositories.ConfigRepositoryBase

class UserUsageWorker constructor(context: Context,
                   params: WorkerParameters, val configRepository: ConfigRepositoryBase)
    : CoroutineWorker(context, params) {


    /**
     * Sends the usage request from the input data through configRepository.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // this@UserUsageWorker refers to the worker, not to the scope of the withContext
            // block.
            UserUsageWorkerCoroutine(this@UserUsageWorker).run()
        }
    }
}
