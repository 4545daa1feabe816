package ixlevia.network.repositories

import app.network.model.GlobalRequest

internal class LogoutContinuation(
    private val repository: AuthRepositoryImpl,
    private val request: GlobalRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Wraps LogoutInnerContinuation, which makes the network call, and maps its result through
        // LogoutResultMapper.
        return repository.execute(request, LogoutInnerContinuation(repository, request), LogoutResultMapper)
    }
}
