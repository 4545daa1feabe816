package ixlevia.network.repositories

import status.ServerStatus
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Return type is inferred from execute with an Any-to-Any mapper, not declared here.
 */
internal suspend fun ConfigRepositoryImpl.serverStatusRequest(statusRequest: ServerStatus) =
    execute(
        request = statusRequest,
        block = { ApiClient(context).apiService.serverStatus(statusRequest) },
        mapper = ConfigServerStatusIdentity
    )
