package ixlevia.network.repositories

import app.network.model.UserUsageRequest

// Sends the usage request and keeps the original response.
internal class UserUsageCoroutine(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: UserUsageRequest,
) : suspend () -> Any? {
    /**
     * Unlike execute, this does not take the request separately. The call already holds it, and
     * the response goes through UserUsageIdentity.
     */
    override suspend fun invoke(): Any? =
        repository.executeWithOriginalResponse({ userUsageCall(repository, request) }, UserUsageIdentity)
}
