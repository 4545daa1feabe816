package ixlevia.network.repositories

import app.providers.ApiClient

// Fetches the internal IP through the repository's executor that takes no request.
internal suspend fun ConfigRepositoryBase.Impl.getInternalIpM() =
    executeWithOriginalResponse({ ApiClient(context).apiService.fetchOutgoingIp() }, { it })
