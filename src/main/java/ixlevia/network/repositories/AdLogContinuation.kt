package ixlevia.network.repositories

import analytics.AdLogEntry
import ixlevia.network.base.Result2

internal class AdLogContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AdLogEntry,
) : suspend () -> Result2<Any> {
    override suspend fun invoke(): Result2<Any> {
        // Passes AdLogCoroutine as the inner call and IdentityMapper to map its result.
        return repository.execute(request, AdLogCoroutine(repository, request), IdentityMapper)
    }
}
