package ixlevia.network.repositories

import ads.AdLogEntry
import app.providers.ApiClient

// Sends the ad event against a fresh API client.
internal class AdLogCoroutine(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
    private val request: AdLogEntry,
) : suspend () -> Any? {
    /**
     * This skips the shared pipeline. The raw service result is returned with no mapper applied.
     */
    override suspend fun invoke(): Any? = ApiClient(repository.ctx).apiService.sendAdsEvent(request)
}
