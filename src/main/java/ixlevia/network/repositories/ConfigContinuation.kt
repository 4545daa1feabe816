/*
 * A suspending call that passes a config request to the repository's execute, together with a
 * ConfigInnerContinuation that fetches it and ConfigResultMapper, yielding a NetworkResult of
 * GetConfigRes.
 */
package ixlevia.network.repositories

import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes
import ixlevia.network.base.NetworkResult

internal class ConfigContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: ConfigRequest,
) : suspend () -> NetworkResult<GetConfigRes> {
    override suspend fun invoke(): NetworkResult<GetConfigRes> {
        return repository.execute(request, ConfigInnerContinuation(repository, request), ConfigResultMapper)
    }
}
