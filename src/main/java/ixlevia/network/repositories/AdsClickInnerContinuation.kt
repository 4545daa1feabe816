package ixlevia.network.repositories

import app.ads.AdsClickEvent
import app.providers.ApiClient

internal class AdsClickInnerContinuation(
    private val repository: ConfigRepositoryImpl,
    private val request: AdsClickEvent,
) : suspend () -> ApiResponse<Unit> {
    override suspend fun invoke(): ApiResponse<Unit> {
        // Returns ApiResponse of Unit, so a caller gets no payload back, only the response itself.
        return ApiClient(repository.context).apiService.adsClick(request)
    }
}
