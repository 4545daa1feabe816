package ixlevia.network.repositories

import connection.ResetConnectionRequest
import app.providers.ApiClient
import ixlevia.network.repositories.AuthRepository.AuthRepositoryImpl

/**
 * The result is a Boolean taken directly from the response body.
 */
internal suspend fun AuthRepositoryImpl.resetConnection(resetRequest: ResetConnectionRequest): ApiResult<Boolean> {
    // A fresh ApiClient is built from context each time the call runs.
    val call: suspend () -> Response<Boolean> = {
        ApiClient(context).apiService.resetConnection(resetRequest)
    }
    // The request is passed to execute as well as captured in the lambda.
    return execute(request = resetRequest, block = call, mapper = AuthResetResultIdentity)
}
