package ixlevia.network.repositories

import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes
import ixlevia.network.base.Result2

internal class ConfigContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: ConfigRequest,
) : suspend () -> Result2<GetConfigRes> {
    override suspend fun invoke(): Result2<GetConfigRes> {
        // Wraps ConfigInnerContinuation, which makes the network call, and passes its result
        // through ConfigResultMapper unchanged.
        return repository.execute(request, ConfigInnerContinuation(repository, request), ConfigResultMapper)
    }
}
