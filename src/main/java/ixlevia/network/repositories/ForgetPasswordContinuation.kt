package ixlevia.network.repositories

import password.ForgetPasswordReq
import app.providers.ApiClient
import ixlevia.network.repositories.AuthRepository.AuthRepositoryImpl

/**
 * Goes through the auth repository's execute, so the reset request gets that repository's
 * handling, not the config one's.
 */
internal suspend fun forgetPasswordContinuation(repository: AuthRepositoryImpl, request: ForgetPasswordReq) =
    repository.execute(data = request, request = {
        ApiClient(repository.context).apiService.forgetPassword(request)
    }, baseResponse = {
        it
    })
