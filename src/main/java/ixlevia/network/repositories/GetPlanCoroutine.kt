package ixlevia.network.repositories

import app.network.model.GlobalRequest

// Loads the current plan through the repository's shared request pipeline.
internal class GetPlanCoroutine(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: GlobalRequest,
) : suspend () -> Any? {
    /**
     * The shared pipeline takes the request, the call to make and the mapper that shapes its
     * result. Here the mapper is GetPlanIdentity.
     */
    override suspend fun invoke(): Any? =
        repository.execute(request, { getPlanCall(repository, request) }, GetPlanIdentity)
}
