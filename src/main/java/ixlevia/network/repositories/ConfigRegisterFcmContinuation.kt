package ixlevia.network.repositories

import fcm.FcmRegistration
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Wraps the registration call in a continuation object and routes it through execute with
 * FcmResultMapper.
 */
internal suspend fun ConfigRepositoryImpl.registerFcm(registration: FcmRegistration): ApiResult<FcmResult> {
    val continuation = RegisterFcmInnerContinuation(this, registration)
    return execute(request = registration, block = continuation, mapper = FcmResultMapper)
}
