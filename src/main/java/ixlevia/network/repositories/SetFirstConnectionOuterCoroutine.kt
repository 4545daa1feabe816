package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.ResetConnectionRequest

// Sends the first-connection request through the repository executor.
internal suspend fun ConfigRepository.Impl.setFirstConnection(request: ResetConnectionRequest) =
    execute(request, { ApiClient(context).apiService.setFirstConnection(request) }, AuthBooleanIdentity)
