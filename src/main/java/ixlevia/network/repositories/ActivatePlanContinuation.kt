package ixlevia.network.repositories

import activation.ActivatePlanReq
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Routes the activation call through execute so the repository's shared handling applies; the
 * response passes through unchanged.
 */
internal suspend fun activatePlanContinuation(repository: ConfigRepositoryImpl, request: ActivatePlanReq) = repository.execute(data = request, request = {
    ApiClient(repository.context).apiService.activatePlan(request)
}, baseResponse = {
    it
})
