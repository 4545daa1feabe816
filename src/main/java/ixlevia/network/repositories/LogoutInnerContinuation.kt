package ixlevia.network.repositories

import app.network.model.GlobalRequest
import app.providers.ApiClient

internal class LogoutInnerContinuation(
    private val repository: AuthRepositoryImpl,
    private val request: GlobalRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Makes the logout call directly with a fresh ApiClient; LogoutContinuation runs it
        // through execute.
        return ApiClient(repository.context).apiService.logout(request)
    }
}
