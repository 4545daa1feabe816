package ixlevia.network.repositories

import app.v2ray.UpdateServerRequest
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Wraps the server update in execute; the fetch is a separate coroutine object, and the response
 * is returned as is.
 */
internal suspend fun getActMaRrCall(
    repository: ConfigRepositoryImpl,
    request: UpdateServerRequest,
) = repository.execute(
    data = request,
    request = ActMaRrFetchCoroutine(repository, request),
    baseResponse = { it },
)
