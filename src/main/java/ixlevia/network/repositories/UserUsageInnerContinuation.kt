package ixlevia.network.repositories

import app.providers.ApiClient
import app.usage.UserUsageRequest
import ixlevia.base.AdCryptoHelper

internal class UserUsageInnerContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: UserUsageRequest,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke(): ApiResponse<Boolean> {
        // Builds a new ApiClient on every call from the repository's context; no client is shared
        // between calls.
        val api = ApiClient(repository.context)
        // The request is sent with a token derived from the device
        val idToken = AdCryptoHelper.getAndroidIdToken(repository.context)
        // The request is sent as returned by withToken, with the device token attached.
        return api.apiService.getUserUsage(request.withToken(idToken))
    }
}
