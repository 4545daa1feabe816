/*
 * A suspending call that hands a global request to the repository's execute with a
 * GetAppPingCoroutine and AppPingResultMapper; the coroutine gets only the repository, not the
 * request.
 */
package ixlevia.network.repositories

import app.network.model.GlobalRequest
import ixlevia.network.base.NetworkResult

internal class AppPingContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: GlobalRequest,
) : suspend () -> NetworkResult<Boolean> {
    override suspend fun invoke(): NetworkResult<Boolean> {
        return repository.execute(request, GetAppPingCoroutine(repository), AppPingResultMapper)
    }
}
