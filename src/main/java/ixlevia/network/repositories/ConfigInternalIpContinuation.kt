/*
 * Gets the IP from the server through executeWithOriginalResponse; the block may yield null, and
 * ConfigIpResultIdentity passes results through.
 */
package ixlevia.network.repositories

import ip.IpResult
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl
import ixlevia.network.base.NetworkResult

internal suspend fun ConfigRepositoryBase.Impl.getInternalIp(): NetworkResult<IpResult> {
    val call: suspend () -> IpResult? = {
        ApiClient(context).apiService.fetchIpFromIrServer()
    }
    return executeWithOriginalResponse(block = call, transform = ConfigIpResultIdentity)
}
