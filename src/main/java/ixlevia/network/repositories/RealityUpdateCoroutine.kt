package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.UpdateRealityRequest

/**
 * RealityUpdateIdentity keeps the result of updateReality unchanged after execute.
 */
internal suspend fun ConfigRepositoryBase.Impl.realityUpdateCoroutine(request: UpdateRealityRequest) =
    execute(request, { ApiClient(context).apiService.updateReality(request) }, RealityUpdateIdentity)
