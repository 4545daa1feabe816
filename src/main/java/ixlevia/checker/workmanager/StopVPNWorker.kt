/*
 * WorkManager worker that takes no repository and keeps its Context as a private property. On the
 * IO dispatcher it delegates to StopVPNWorkerCoroutine.
 */
package ixlevia.checker.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopVPNWorker(private val context: Context,
                   params: WorkerParameters)
    : CoroutineWorker(context, params) {

    /**
     * Stops the VPN service.
     */
    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            // The Result from run is returned unchanged to WorkManager.
            StopVPNWorkerCoroutine(this@StopVPNWorker).run()
        }
    }

}
