/*
 * Fetches the config for a request by calling getConfig on a new ApiClient, made from the
 * repository's context each time it is invoked, and returns the raw BaseResponse.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes
import ixlevia.network.base.BaseResponse

internal class ConfigInnerContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: ConfigRequest,
) : suspend () -> BaseResponse<GetConfigRes> {
    override suspend fun invoke(): BaseResponse<GetConfigRes> {
        return ApiClient(repository.context).apiService.getConfig(request)
    }
}
