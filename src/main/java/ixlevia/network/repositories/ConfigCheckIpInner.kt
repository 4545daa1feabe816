/*
 * Calls the IP API lookup directly and returns its nullable result without any NetworkResult
 * wrapping.
 */
package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun ConfigRepositoryBase.Impl.checkIpInner(): IpResult? {
    return ApiClient(context).apiService.fetchIpFromIpApi()
}
