package ixlevia.network.repositories

import app.network.model.ResetConnectionRequest

// Fetches the first connection through the auth repository's shared request pipeline.
internal class GetFirstConnectionCoroutine(
    private val repository: ConfigRepository.Impl,
    private val request: ResetConnectionRequest,
) : suspend () -> Any? {
    /**
     * Runs on the auth repository rather than the config one. The connection status is returned
     * through GetFirstConnectionIdentity.
     */
    override suspend fun invoke(): Any? =
        repository.execute(request, { getFirstConnectionCall(repository, request) }, GetFirstConnectionIdentity)
}
