package ixlevia.network.repositories

import app.providers.ApiClient
import reality.UpdateRealityRequest

/**
 * IdentityMapper3 keeps the result of updateReality unchanged after execute.
 */
internal suspend fun ConfigRepository.ConfigRepositoryImpl.realityUpdateCoroutine(request: UpdateRealityRequest) =
    execute(request, { ApiClient(context).apiService.updateReality(request) }, IdentityMapper3)
