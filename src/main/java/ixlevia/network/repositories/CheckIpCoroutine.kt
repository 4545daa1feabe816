package ixlevia.network.repositories

import app.providers.ApiClient

// Checks the IP through the repository's executor that takes no request.
internal suspend fun ConfigRepositoryBase.Impl.checkIp() =
    executeWithOriginalResponse({ ApiClient(context).apiService.fetchIpFromIpApi() }, CheckIpIdentity)
