/*
 * Fetches check-in status through executeWithOriginalResponse, which gets no request argument and
 * a block whose result may be null.
 */
package ixlevia.network.repositories

import entity.checkin.CheckInResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl
import ixlevia.network.base.NetworkResult

internal suspend fun ConfigRepositoryBase.Impl.checkIn(): NetworkResult<CheckInResult> {
    val call: suspend () -> CheckInResult? = {
        ApiClient(context).apiService.getIpStatus()
    }
    return executeWithOriginalResponse(block = call, transform = ConfigCheckInResultIdentity)
}
