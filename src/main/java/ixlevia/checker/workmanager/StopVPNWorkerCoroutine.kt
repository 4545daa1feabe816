/*
 * Stops the VPN service from a background worker and reports failure instead of letting a thrown
 * error escape.
 */
package ixlevia.checker.workmanager

import ang.util.VpnUtils
import androidx.work.ListenableWorker.Result

class StopVPNWorkerCoroutine(private val worker: StopVPNWorker) {

    suspend fun run(): Result {
        return try {
            VpnUtils.stopVpnService(worker.applicationContext)
            Result.success()
        } catch (ex: Throwable) {
            Result.failure()
        }
    }
}
