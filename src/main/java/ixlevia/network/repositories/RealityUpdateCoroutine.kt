package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.UpdateRealityRequest

/**
 * IdentityMapper3 keeps the result of updateReality unchanged after execute.
 */
internal suspend fun ConfigRepositoryBase.Impl.realityUpdateCoroutine(request: UpdateRealityRequest) =
    execute(request, { ApiClient(context).apiService.updateReality(request) }, IdentityMapper3)
