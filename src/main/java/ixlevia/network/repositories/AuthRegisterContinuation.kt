/*
 * Adds register to ConfigRepository.Impl, handing the API call, its request and a pass-through
 * mapper to execute.
 */
package ixlevia.network.repositories

import auth.LoginResponse
import app.network.model.RegisterRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.Impl
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.BaseResponse

internal suspend fun ConfigRepository.Impl.register(request: RegisterRequest): NetworkResult<LoginResponse> {
    // Deferred, so a fresh ApiClient is built from context only when execute runs this block.
    val call: suspend () -> BaseResponse<LoginResponse> = {
        ApiClient(context).apiService.register(request)
    }
    return execute(request = request, block = call, transform = AuthRegisterResultMapper)
}
