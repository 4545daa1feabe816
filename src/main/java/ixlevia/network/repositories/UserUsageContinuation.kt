package ixlevia.network.repositories

import app.usage.UserUsageRequest

internal class UserUsageContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: UserUsageRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Wraps UserUsageInnerContinuation, which adds the device token, and passes its result
        // through UserUsageResultMapper.
        return repository.execute(request, UserUsageInnerContinuation(repository, request), UserUsageResultMapper)
    }
}
