package ixlevia.network.repositories

import app.providers.ApiClient

// Fetches the IP address info from the server through the repository's executor that takes no request.
internal suspend fun ConfigRepositoryBase.Impl.fetchIpAddressInfo() =
    executeWithOriginalResponse({ ApiClient(context).apiService.getIpAddressInfo() }, IpAddressInfoIdentity)
