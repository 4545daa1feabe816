package ixlevia.network.repositories

import app.ads.AdLogEntry

internal class AdLogContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: AdLogEntry,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Passes AdLogCoroutine as the inner call and IdentityMapper to map its result.
        return repository.execute(request, AdLogCoroutine(repository, request), IdentityMapper)
    }
}
