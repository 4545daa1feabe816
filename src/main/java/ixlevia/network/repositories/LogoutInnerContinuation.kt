/*
 * Calls logout with the request on a new ApiClient built from the repository's context, and
 * returns the BaseResponse of Boolean as received.
 */
package ixlevia.network.repositories

import app.network.model.GlobalRequest
import app.providers.ApiClient
import ixlevia.network.base.BaseResponse

internal class LogoutInnerContinuation(
    private val repository: ConfigRepository.Impl,
    private val request: GlobalRequest,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return ApiClient(repository.context).apiService.logout(request)
    }
}
