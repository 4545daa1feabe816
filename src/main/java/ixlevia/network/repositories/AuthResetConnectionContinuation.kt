/*
 * Adds resetConnection to ConfigRepository.Impl, routing the reset call, its request and an
 * identity transform through execute.
 */
package ixlevia.network.repositories

import app.network.model.ResetConnectionRequest
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.Impl
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.BaseResponse

internal suspend fun ConfigRepository.Impl.resetConnection(resetRequest: ResetConnectionRequest): NetworkResult<Boolean> {
    // Nothing is sent until execute invokes this block, which builds a new ApiClient on every run.
    val call: suspend () -> BaseResponse<Boolean> = {
        ApiClient(context).apiService.resetConnection(resetRequest)
    }
    return execute(request = resetRequest, block = call, transform = AuthResetResultIdentity)
}
