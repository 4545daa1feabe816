package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.GetServerReq

// Performs the server list call against a fresh API client.
internal class GetServersCoroutine(
    private val allServersPosition: String?,
    private val serverRequest: GetServerReq,
    private val repository: ConfigRepository.ConfigRepositoryImpl,
) : suspend () -> Any? {
    /**
     * A new ApiClient is built from the repository context on every invoke. allServersPosition may
     * be null and is passed through as given.
     */
    override suspend fun invoke(): Any? =
        ApiClient(repository.ctx).apiService.getSecureData(allServersPosition, serverRequest)
}
