/*
 * Sends an add-log request through a new ApiClient built from the repository's context on each
 * invoke, and returns the server's BaseResponse of Boolean as received.
 */
package ixlevia.network.repositories

import app.addlog.AddLogRequest
import app.providers.ApiClient
import ixlevia.network.base.BaseResponse

internal class AddLogInnerContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AddLogRequest,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return ApiClient(repository.context).apiService.addLog(request)
    }
}
