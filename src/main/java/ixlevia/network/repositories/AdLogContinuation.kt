/*
 * Wraps one ad log request as a suspending call; invoking it passes the request, an AdLogCoroutine
 * over it, and IdentityMapper to the repository's execute.
 */
package ixlevia.network.repositories

import analytics.AdLogEntry
import ixlevia.network.base.NetworkResult

internal class AdLogContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AdLogEntry,
) : suspend () -> NetworkResult<Any> {
    override suspend fun invoke(): NetworkResult<Any> {
        return repository.execute(request, AdLogCoroutine(repository, request), IdentityMapper)
    }
}
