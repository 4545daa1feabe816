package ixlevia.network.repositories

import app.providers.ApiClient

// Fetches the internal IP (MD variant) through the repository's executor that takes no request.
internal suspend fun ConfigRepository.ConfigRepositoryImpl.getInternalIpMD() =
    executeWithoutRequest({ ApiClient(context).apiService.getInternalIpMD() }, AuthResultIdentity)
