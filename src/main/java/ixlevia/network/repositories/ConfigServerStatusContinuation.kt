/*
 * Routes the server status request through execute with an inline block and an identity transform;
 * the return type is inferred from execute.
 */
package ixlevia.network.repositories

import app.network.model.ServerStatus
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun ConfigRepositoryBase.Impl.serverStatusRequest(statusRequest: ServerStatus) =
    execute(
        request = statusRequest,
        block = { ApiClient(context).apiService.getServerStatus(statusRequest) },
        transform = ConfigServerStatusIdentity
    )
