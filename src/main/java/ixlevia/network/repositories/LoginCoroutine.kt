package ixlevia.network.repositories

import app.providers.ApiClient
import auth.LoginRequest

// Performs the login call against a fresh API client.
internal class LoginCoroutine(
    private val repository: AuthRepository.AuthRepositoryImpl,
    private val request: LoginRequest,
) : suspend () -> Any? {
    /**
     * A new ApiClient is built from the auth repository context each time. The raw login result is
     * returned.
     */
    override suspend fun invoke(): Any? = ApiClient(repository.context).apiService.login(request)
}
