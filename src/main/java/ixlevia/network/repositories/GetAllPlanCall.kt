/*
 * Calls getAllPlans directly on a freshly built ApiClient, bypassing repository.execute and any
 * transform.
 */
package ixlevia.network.repositories

import app.network.model.GlobalRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun getAllPlanCall(repository: ConfigRepositoryBase.Impl, request: GlobalRequest) =
    ApiClient(repository.context).apiService.getAllPlans(request)
