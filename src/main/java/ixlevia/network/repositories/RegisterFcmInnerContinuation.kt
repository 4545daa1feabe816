/*
 * Registers an FCM token by calling registerFcmToken with the request on a new ApiClient made from
 * the repository's context, and returns the BaseResponse of Boolean unmodified.
 */
package ixlevia.network.repositories

import app.network.model.FcmRegistration
import app.providers.ApiClient
import ixlevia.network.base.BaseResponse

internal class RegisterFcmInnerContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: FcmRegistration,
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return ApiClient(repository.context).apiService.registerFcmToken(request)
    }
}
