package ixlevia.network.repositories

import app.providers.ApiClient
import ixlevia.network.base.BaseResponse

// Performs the ping call against a fresh API client.
internal class GetAppPingCoroutine(
    private val repository: ConfigRepositoryBase.Impl,
) : suspend () -> BaseResponse<Boolean> {
    /**
     * A new client is built per call and the ping result is returned without mapping.
     */
    override suspend fun invoke(): BaseResponse<Boolean> = ApiClient(repository.context).apiService.ping()
}
