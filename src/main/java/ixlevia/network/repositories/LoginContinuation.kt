package ixlevia.network.repositories

import auth.LoginRequest
import auth.LoginResponse

internal class LoginContinuation(
    private val repository: AuthRepositoryImpl,
    private val request: LoginRequest,
) : suspend () -> ApiResponse<LoginResponse> {
    override suspend fun invoke(): ApiResponse<LoginResponse> {
        // Passes LoginCoroutine as the inner call, never this object, so execute does not re-enter
        // it.
        return repository.execute(request, LoginCoroutine(repository, request), LoginResultMapper)
    }
}
