/*
 * Calls checkInternetConnection on a new ApiClient built from the repository context.
 */
package ixlevia.network.repositories

import app.providers.ApiClient

internal suspend fun ConfigRepositoryBase.Impl.pingCoroutine() =
    ApiClient(context).apiService.checkInternetConnection()
