/*
 * Sends a usage request with a token attached that is read from the device through AdCryptoHelper,
 * calling getUserUsage on a new ApiClient built from the repository's context on each invoke.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.UserUsageRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.BaseResponse

internal class UserUsageInnerContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: UserUsageRequest,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        val api = ApiClient(repository.context)
        // The request is sent with a token derived from the device
        val idToken = AdCryptoHelper.getAndroidIdToken(repository.context)
        // Sends whatever withToken returns for idToken and returns the server's BaseResponse of
        // Boolean as received.
        return api.apiService.getUserUsage(request.withToken(idToken))
    }
}
