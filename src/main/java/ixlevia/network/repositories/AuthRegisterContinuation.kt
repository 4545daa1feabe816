package ixlevia.network.repositories

import auth.LoginResponse
import register.RegisterRequest
import app.providers.ApiClient
import ixlevia.network.repositories.AuthRepository.AuthRepositoryImpl

internal suspend fun AuthRepositoryImpl.register(request: RegisterRequest): ApiResult<LoginResponse> {
    // A new ApiClient is built from context on each invocation of this call.
    val call: suspend () -> Response<LoginResponse> = {
        ApiClient(context).apiService.register(request)
    }
    // The request is handed to execute too, alongside the lambda that captures it.
    return execute(request = request, block = call, mapper = AuthRegisterResultMapper)
}
