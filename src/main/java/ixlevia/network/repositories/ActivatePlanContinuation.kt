/*
 * Sends an ActivatePlanRequest through repository.execute, with a block that calls activatePlan
 * and an identity transform.
 */
package ixlevia.network.repositories

import app.network.model.ActivatePlanRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

/**
 * A new ApiClient is built from the repository's context on every call.
 */
internal suspend fun activatePlanContinuation(repository: ConfigRepositoryBase.Impl, request: ActivatePlanRequest) = repository.execute(request = request, block = {
    ApiClient(repository.context).apiService.activatePlan(request)
}, transform = {
    it
})
