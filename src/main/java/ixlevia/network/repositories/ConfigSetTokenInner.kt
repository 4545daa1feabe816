package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Returns the raw Response without execute; the caller checks success and body.
 */
internal suspend fun ConfigRepositoryImpl.setToken(): Response<IpResult> {
    return ApiClient(context).apiService.setToken()
}
