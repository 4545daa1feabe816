/*
 * Callable login request: each invocation builds a new ApiClient from the repository's context and
 * calls login with the request stored at construction.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import auth.LoginRequest
import auth.LoginResponse
import ixlevia.network.base.BaseResponse

// Performs the login call against a fresh API client.
internal class LoginCoroutine(
    private val repository: ConfigRepository.Impl,
    private val request: LoginRequest,
) : suspend () -> BaseResponse<LoginResponse> {
    override suspend fun invoke(): BaseResponse<LoginResponse> = ApiClient(repository.context).apiService.login(request)
}
