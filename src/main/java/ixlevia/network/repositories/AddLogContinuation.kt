/*
 * A suspending call that passes an add-log request to the repository's execute, with an
 * AddLogInnerContinuation that sends it and AddLogResultMapper for the Boolean result.
 */
package ixlevia.network.repositories

import app.addlog.AddLogRequest
import ixlevia.network.base.NetworkResult

internal class AddLogContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AddLogRequest,
) : suspend () -> NetworkResult<Boolean> {
    override suspend fun invoke(): NetworkResult<Boolean> {
        return repository.execute(request, AddLogInnerContinuation(repository, request), AddLogResultMapper)
    }
}
