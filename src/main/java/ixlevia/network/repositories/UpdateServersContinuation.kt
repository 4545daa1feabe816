/*
 * Sends an UpdateServerRequest to the updateServer endpoint through repository.execute, building a
 * new ApiClient per call and passing the result through unchanged.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import app.v2ray.UpdateServerRequest
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun updateServersContinuation(repository: ConfigRepositoryBase.Impl, request: UpdateServerRequest) =
    repository.execute(request = request, block = {
        ApiClient(repository.context).apiService.updateServer(request)
    }, transform = {
        it
    })
