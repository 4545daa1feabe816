package ixlevia.network.repositories

import app.providers.ApiClient
import usage.UserUsageReq
import ixlevia.base.AdCryptoHelper
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * The Android ID token is attached here, so callers must not set it themselves; it is read on
 * every call.
 */
internal suspend fun userUsageCall(repository: ConfigRepositoryImpl, request: UserUsageReq) =
    ApiClient(repository.context)
        .apiService
        .userUsage(UserUsageReq.withAndroidId(request, AdCryptoHelper.getAndroidIdToken(repository.context)))
