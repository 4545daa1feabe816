package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.GetServerReq
import app.v2ray.GetServersRes
import ixlevia.network.base.BaseResponse

// Performs the server list call against a fresh API client.
internal class GetServersCoroutine(
    private val token: String?,
    private val serverRequest: GetServerReq,
    private val repository: ConfigRepositoryBase.Impl,
) : suspend () -> BaseResponse<GetServersRes?> {
    /**
     * A new ApiClient is built from the repository context on every invoke. token may be null and
     * is passed through as given.
     */
    override suspend fun invoke(): BaseResponse<GetServersRes?> =
        ApiClient(repository.context).apiService.getSecureData(token, serverRequest)
}
