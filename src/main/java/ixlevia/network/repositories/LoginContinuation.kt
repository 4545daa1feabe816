/*
 * A suspending call that passes a login request to execute on ConfigRepository.Impl, not
 * ConfigRepositoryBase.Impl, with a LoginCoroutine and LoginResultMapper for the LoginResponse.
 */
package ixlevia.network.repositories

import auth.LoginRequest
import auth.LoginResponse
import ixlevia.network.base.NetworkResult

internal class LoginContinuation(
    private val repository: ConfigRepository.Impl,
    private val request: LoginRequest,
) : suspend () -> NetworkResult<LoginResponse> {
    override suspend fun invoke(): NetworkResult<LoginResponse> {
        return repository.execute(request, LoginCoroutine(repository, request), LoginResultMapper)
    }
}
