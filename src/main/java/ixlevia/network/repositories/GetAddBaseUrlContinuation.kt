/*
 * Sends an AddBaseUrlReq to the sendUsageLog endpoint through repository.execute, building a new
 * ApiClient and returning the result via an identity transform.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import app.request.AddBaseUrlReq
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun getAddBaseUrlContinuation(repository: ConfigRepositoryBase.Impl, request: AddBaseUrlReq) =
    repository.execute(request = request, block = {
        ApiClient(repository.context).apiService.sendUsageLog(request)
    }, transform = {
        it
    })
