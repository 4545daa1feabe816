package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes

internal class ConfigInnerContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: ConfigRequest,
) : suspend () -> ApiResponse<GetConfigRes> {
    override suspend fun invoke(): ApiResponse<GetConfigRes> {
        // Makes the fetchConfig call directly with a new ApiClient each time; ConfigContinuation
        // wraps it through execute.
        return ApiClient(repository.context).apiService.fetchConfig(request)
    }
}
