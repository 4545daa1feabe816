package ixlevia.network.repositories

import app.v2ray.GetServerReq

internal class GetServersContinuation(
    private val token: String,
    private val request: GetServerReq,
    private val repository: ConfigRepositoryImpl,
) : suspend () -> ApiResponse<GetServerRes> {
    override suspend fun invoke(): ApiResponse<GetServerRes> {
        // Passes GetServersCoroutine, not this object, as the inner call, so invoke does not
        // recurse into itself.
        return repository.execute(request, GetServersCoroutine(token, request, repository), ValidateJsonResult)
    }
}
