package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.UpdateRealityRequest

// Sends the reality update request to the API service.
internal suspend fun ConfigRepositoryBase.Impl.fetchUpdateReality(request: UpdateRealityRequest) =
    ApiClient(context).apiService.updateReality(request)
