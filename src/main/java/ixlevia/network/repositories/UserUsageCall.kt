/*
 * Reports user usage by calling updateUserUsage on a new ApiClient directly, without
 * repository.execute.
 */
package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.UserUsageRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

/**
 * The request is first passed with AdCryptoHelper.getAndroidIdToken's value through
 * UserUsageRequest.withAndroidId.
 */
internal suspend fun userUsageCall(repository: ConfigRepositoryBase.Impl, request: UserUsageRequest) =
    ApiClient(repository.context)
        .apiService
        .updateUserUsage(UserUsageRequest.withAndroidId(request, AdCryptoHelper.getAndroidIdToken(repository.context)))
