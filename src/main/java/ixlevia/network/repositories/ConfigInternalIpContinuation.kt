package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * No request object here, so executeWithOriginalResponse is used instead of execute.
 */
internal suspend fun ConfigRepositoryImpl.getInternalIp(): ApiResult<IpResult> {
    val call: suspend () -> Response<IpResult> = {
        ApiClient(context).apiService.getInternalIp()
    }
    // The mapper returns the IP result unchanged, so callers see the body as received.
    return executeWithOriginalResponse(block = call, mapper = ConfigIpResultIdentity)
}
