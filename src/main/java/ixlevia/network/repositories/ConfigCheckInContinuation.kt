package ixlevia.network.repositories

import checkin.CheckInResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Takes no request, so it goes through executeWithOriginalResponse rather than execute.
 */
internal suspend fun ConfigRepositoryImpl.checkIn(): ApiResult<CheckInResult> {
    val call: suspend () -> Response<CheckInResult> = {
        ApiClient(context).apiService.checkIn()
    }
    // The identity mapper leaves the check-in result exactly as the response body gives it.
    return executeWithOriginalResponse(block = call, mapper = ConfigCheckInResultIdentity)
}
