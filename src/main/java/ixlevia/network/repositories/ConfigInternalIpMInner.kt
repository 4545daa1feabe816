package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Returns the raw Response without execute, so errors are left to the caller.
 */
internal suspend fun ConfigRepositoryImpl.getInternalIpM(): Response<IpResult> {
    return ApiClient(context).apiService.getInternalIpM()
}
