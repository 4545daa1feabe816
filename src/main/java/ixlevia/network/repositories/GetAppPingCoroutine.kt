package ixlevia.network.repositories

import app.providers.ApiClient

// Performs the ping call against a fresh API client.
internal class GetAppPingCoroutine(
    private val repository: ConfigRepository.ConfigRepositoryImpl,
) : suspend () -> Any? {
    /**
     * A new client is built per call and the ping result is returned without mapping.
     */
    override suspend fun invoke(): Any? = ApiClient(repository.ctx).apiService.ping()
}
