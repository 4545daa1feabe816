/*
 * Calls getPlan with a GlobalRequest directly on a new ApiClient, bypassing repository.execute.
 */
package ixlevia.network.repositories

import app.network.model.GlobalRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun getPlanCall(repository: ConfigRepositoryBase.Impl, request: GlobalRequest) =
    ApiClient(repository.context).apiService.getPlan(request)
