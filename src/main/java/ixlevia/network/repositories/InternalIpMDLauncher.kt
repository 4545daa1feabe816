package ixlevia.network.repositories

import app.providers.ApiClient

// Fetches the internal IP (MD variant) through the repository's executor that takes no request.
internal suspend fun ConfigRepositoryBase.Impl.getInternalIpMD() =
    executeWithOriginalResponse({ ApiClient(context).apiService.getIpAddressInfo() }, InternalIpMDIdentity)
