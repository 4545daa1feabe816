/*
 * Runs getMyPurchases on a new ApiClient through execute, passing an identity lambda as the result
 * mapper.
 */
package ixlevia.network.repositories

import app.network.model.GlobalRequest
import app.providers.ApiClient

internal suspend fun ConfigRepositoryBase.Impl.purchaseFetchCoroutine(request: GlobalRequest) =
    execute(request, { ApiClient(context).apiService.getMyPurchases(request) }, { it })
