package ixlevia.network.repositories

import app.addlog.AddLogRequest
import app.providers.ApiClient

internal class AddLogInnerContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: AddLogRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Makes the addLog call directly with a fresh ApiClient; AddLogContinuation wraps it
        // through execute.
        return ApiClient(repository.context).apiService.addLog(request)
    }
}
