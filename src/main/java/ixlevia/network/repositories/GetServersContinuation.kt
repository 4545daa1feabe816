/*
 * A suspending call that passes a server list request to the repository's execute, with a
 * GetServersCoroutine given the optional token, request and repository, and GetServersIdentity as
 * mapper.
 */
package ixlevia.network.repositories

import app.v2ray.GetServerReq
import ixlevia.network.base.NetworkResult
import app.v2ray.GetServersRes

internal class GetServersContinuation(
    private val token: String?,
    private val request: GetServerReq,
    private val repository: ConfigRepositoryBase.Impl,
) : suspend () -> NetworkResult<GetServersRes> {
    override suspend fun invoke(): NetworkResult<GetServersRes> {
        return repository.execute(request, GetServersCoroutine(token, request, repository), GetServersIdentity)
    }
}
