package ixlevia.network.repositories

import app.providers.ApiClient
import connection.ResetConnectionRequest

// Sends the first-connection request through the repository executor.
internal suspend fun AuthRepository.AuthRepositoryImpl.setFirstConnection(request: ResetConnectionRequest) =
    execute(request, { ApiClient(context).apiService.setFirstConnection(request) }, AuthBooleanIdentity)
