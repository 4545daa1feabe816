package ixlevia.network.repositories

import app.providers.ApiClient

// Fetches the outgoing IP through the repository's executor that takes no request.
internal suspend fun ConfigRepositoryBase.Impl.fetchOutgoingIp() =
    executeWithOriginalResponse({ ApiClient(context).apiService.fetchOutgoingIp() }, { it })
