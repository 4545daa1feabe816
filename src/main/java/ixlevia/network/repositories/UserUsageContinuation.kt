/*
 * A suspending call that passes a usage request to the repository's execute, with a
 * UserUsageInnerContinuation that sends it and UserUsageResultMapper for the Boolean.
 */
package ixlevia.network.repositories

import app.network.model.UserUsageRequest
import ixlevia.network.base.NetworkResult

internal class UserUsageContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: UserUsageRequest,
) : suspend () -> NetworkResult<Boolean> {
    override suspend fun invoke(): NetworkResult<Boolean> {
        return repository.execute(request, UserUsageInnerContinuation(repository, request), UserUsageResultMapper)
    }
}
