package ixlevia.network.repositories

import app.network.model.GlobalRequest

internal class AppPingContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: GlobalRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // The request goes to execute, while GetAppPingCoroutine is built from the repository
        // alone.
        return repository.execute(request, GetAppPingCoroutine(repository), AppPingResultMapper)
    }
}
