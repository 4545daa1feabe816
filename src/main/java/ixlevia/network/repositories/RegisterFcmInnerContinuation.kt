package ixlevia.network.repositories

import app.fcm.FcmRegistration
import app.providers.ApiClient

internal class RegisterFcmInnerContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: FcmRegistration,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Makes the registerFcm call directly, building a new ApiClient from the repository's
        // context each time.
        return ApiClient(repository.context).apiService.registerFcm(request)
    }
}
