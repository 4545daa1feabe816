package ixlevia.network.repositories

import app.providers.ApiClient
import app.request.AddBaseUrlReq
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * The base URL request runs inside execute; the baseResponse lambda is an identity, so callers get
 * the raw response.
 */
internal suspend fun getAddBaseUrlContinuation(repository: ConfigRepositoryImpl, request: AddBaseUrlReq) =
    repository.execute(data = request, request = {
        ApiClient(repository.context).apiService.getAddBaseUrl(request)
    }, baseResponse = {
        it
    })
