package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.UpdateServerRequest

/**
 * Calls the service directly, without execute, so the raw service result is returned.
 */
internal suspend fun ConfigRepository.ConfigRepositoryImpl.actMaRrFetchCoroutine(request: UpdateServerRequest) =
    ApiClient(context).apiService.submitReport(
        request
    )
