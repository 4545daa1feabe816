package ixlevia.network.repositories

import app.network.model.FcmRegistration
import ixlevia.network.repositories.ConfigRepositoryBase.Impl
import ixlevia.network.base.NetworkResult

/**
 * Wraps the registration call in a continuation object and routes it through execute with
 * RegisterFcmIdentity.
 */
internal suspend fun ConfigRepositoryBase.Impl.registerFcm(registration: FcmRegistration): NetworkResult<Any> {
    val continuation = RegisterFcmInnerContinuation(this, registration)
    return execute(request = registration, block = continuation, transform = RegisterFcmIdentity)
}
