/*
 * Sends a forget-password request through repository.execute, with a block calling forgetPassword
 * and an identity transform.
 */
package ixlevia.network.repositories

import app.network.model.ForgetPasswordRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.Impl

/**
 * Takes ConfigRepository.Impl, whereas most neighbouring helpers take ConfigRepositoryBase.Impl.
 */
internal suspend fun forgetPasswordContinuation(repository: ConfigRepository.Impl, request: ForgetPasswordRequest) =
    repository.execute(request = request, block = {
        ApiClient(repository.context).apiService.forgetPassword(request)
    }, transform = {
        it
    })
