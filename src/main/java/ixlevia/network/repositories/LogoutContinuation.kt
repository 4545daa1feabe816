/*
 * A suspending call that sends a global request to ConfigRepository.Impl's execute, with
 * LogoutInnerContinuation making the call and LogoutResultMapper passing the Boolean through.
 */
package ixlevia.network.repositories

import app.network.model.GlobalRequest
import ixlevia.network.base.NetworkResult

internal class LogoutContinuation(
    private val repository: ConfigRepository.Impl,
    private val request: GlobalRequest,
) : suspend () -> NetworkResult<Boolean> {
    override suspend fun invoke(): NetworkResult<Boolean> {
        return repository.execute(request, LogoutInnerContinuation(repository, request), LogoutResultMapper)
    }
}
