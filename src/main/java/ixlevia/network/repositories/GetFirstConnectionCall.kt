package ixlevia.network.repositories

import connection.ResetConnectionRequest
import app.providers.ApiClient
import ixlevia.network.repositories.AuthRepository.AuthRepositoryImpl

/**
 * Direct call on the auth repository's context with no execute wrapper around failures.
 */
internal suspend fun getFirstConnectionCall(repository: AuthRepositoryImpl, request: ResetConnectionRequest) =
    ApiClient(repository.context).apiService.getFirstConnection(request)
