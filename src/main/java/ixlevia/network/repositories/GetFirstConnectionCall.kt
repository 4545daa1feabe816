/*
 * Calls getFirstConnection with a ResetConnectionRequest on a new ApiClient built from
 * ConfigRepository.Impl's context, without execute.
 */
package ixlevia.network.repositories

import app.network.model.ResetConnectionRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.Impl

internal suspend fun getFirstConnectionCall(repository: ConfigRepository.Impl, request: ResetConnectionRequest) =
    ApiClient(repository.context).apiService.getFirstConnection(request)
