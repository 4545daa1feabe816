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
        private val authRepository: ConfigRepository)
    : CoroutineWorker(context, params) {

    /**
     * Does no work and always succeeds; authRepository is held but never used.
     */
    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            Result.success()
        }
    }
}
