package ixlevia.network.repositories

import app.network.model.GlobalRequest

// Loads all plans through the repository's shared request pipeline.
internal class GetAllPlanCoroutine(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: GlobalRequest,
) : suspend () -> Any? {
    /**
     * The result goes through GetAllPlanIdentity, so callers receive a list, which may be empty.
     */
    override suspend fun invoke(): Any? =
        repository.execute(request, { getAllPlanCall(repository, request) }, GetAllPlanIdentity)
}
