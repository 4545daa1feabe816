package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Returns the raw Response without execute; the caller handles failures.
 */
internal suspend fun ConfigRepositoryImpl.checkIp(): Response<IpResult> {
    return ApiClient(context).apiService.checkIp()
}
