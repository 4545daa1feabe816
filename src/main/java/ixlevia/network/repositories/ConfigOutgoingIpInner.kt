/*
 * Returns the outgoing IP lookup result directly, nullable, with no NetworkResult wrapping or
 * execute handling.
 */
package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun ConfigRepositoryBase.Impl.fetchOutgoingIpInner(): IpResult? {
    return ApiClient(context).apiService.fetchOutgoingIp()
}
