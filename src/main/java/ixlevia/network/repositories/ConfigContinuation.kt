package ixlevia.network.repositories

import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes

internal class ConfigContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: ConfigRequest,
) : suspend () -> ApiResponse<GetConfigRes> {
    override suspend fun invoke(): ApiResponse<GetConfigRes> {
        // Wraps ConfigInnerContinuation, which makes the network call, and passes its result
        // through ConfigResultMapper unchanged.
        return repository.execute(request, ConfigInnerContinuation(repository, request), ConfigResultMapper)
    }
}
