package ixlevia.network.repositories

import app.providers.ApiClient
import servers.UpdateServersReq
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Builds a fresh ApiClient from the repository context on each call; execute receives the request
 * and returns the response unchanged.
 */
internal suspend fun updateServersContinuation(repository: ConfigRepositoryImpl, request: UpdateServersReq) =
    repository.execute(data = request, request = {
        ApiClient(repository.context).apiService.updateServers(request)
    }, baseResponse = {
        it
    })
