package ixlevia.network.repositories

import app.providers.ApiClient
import reality.UpdateRealityRequest

// Sends the reality update request to the API service.
internal suspend fun ConfigRepository.ConfigRepositoryImpl.fetchUpdateReality(request: UpdateRealityRequest) =
    ApiClient(context).apiService.updateReality(request)
