package ixlevia.network.repositories

import app.providers.ApiClient

// Checks the IP through the repository's executor that takes no request.
internal suspend fun ConfigRepository.ConfigRepositoryImpl.checkIp() =
    executeWithoutRequest({ ApiClient(context).apiService.checkIp() }, ConfigResultIdentity)
