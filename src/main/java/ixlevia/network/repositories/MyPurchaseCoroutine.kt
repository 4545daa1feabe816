package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.GlobalRequest

// Requests the user's purchases from the API service.
internal suspend fun ConfigRepositoryBase.Impl.fetchMyPurchase(request: GlobalRequest) =
    ApiClient(context).apiService.getMyPurchases(request)
