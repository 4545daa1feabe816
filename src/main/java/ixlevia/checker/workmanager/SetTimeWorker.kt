package ixlevia.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixlevia.network.repositories.ConfigRepository

class SetTimeWorker(context: Context,
                   params: WorkerParameters, private val authRepository: ConfigRepository)
    : CoroutineWorker(context, params) {

    /**
     * Always returns success immediately; the injected authRepository is not touched.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            Result.success()
        }
    }
}
