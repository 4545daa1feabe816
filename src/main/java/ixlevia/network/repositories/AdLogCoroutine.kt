package ixlevia.network.repositories

import analytics.AdLogEntry
import app.providers.ApiClient
import ixlevia.network.base.BaseResponse

// Sends the ad event against a fresh API client.
internal class AdLogCoroutine(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AdLogEntry,
) : suspend () -> BaseResponse<Any?> {
    /**
     * This skips the shared pipeline. The raw service result is returned with no mapper applied.
     */
    override suspend fun invoke(): BaseResponse<Any?> = ApiClient(repository.context).apiService.sendAdsEvent(request)
}
