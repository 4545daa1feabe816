/*
 * Sends the request straight to updateServer on a new ApiClient built from context, without
 * execute.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.UpdateServerRequest

internal suspend fun ConfigRepositoryBase.Impl.fetchUpdateServer(request: UpdateServerRequest) =
    ApiClient(context).apiService.updateServer(
        request
    )
