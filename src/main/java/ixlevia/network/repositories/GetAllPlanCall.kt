package ixlevia.network.repositories

import app.network.model.GlobalRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Calls the service directly, like getPlanCall; no execute wrapping is applied.
 */
internal suspend fun getAllPlanCall(repository: ConfigRepositoryImpl, request: GlobalRequest) =
    ApiClient(repository.context).apiService.getAllPlan(request)
