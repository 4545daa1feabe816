package ixlevia.network.repositories

import app.providers.ApiClient

// Fetches the internal IP through the repository's executor that takes no request.
internal suspend fun ConfigRepository.ConfigRepositoryImpl.getInternalIpM() =
    executeWithoutRequest({ ApiClient(context).apiService.getInternalIpM() }, { it })
