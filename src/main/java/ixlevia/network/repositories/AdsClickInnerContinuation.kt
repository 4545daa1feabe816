package ixlevia.network.repositories

import analytics.AdsClickEvent
import app.providers.ApiClient
import ixlevia.network.base.BaseResponse

internal class AdsClickInnerContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AdsClickEvent,
) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        // Returns the BaseResponse as received; its payload is not used.
        return ApiClient(repository.context).apiService.recordAdClick(request)
    }
}
