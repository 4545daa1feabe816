package ixlevia.network.repositories

import app.addlog.AddLogRequest

internal class AddLogContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: AddLogRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Wraps AddLogInnerContinuation, which makes the network call, and maps its result through
        // AddLogResultMapper.
        return repository.execute(request, AddLogInnerContinuation(repository, request), AddLogResultMapper)
    }
}
