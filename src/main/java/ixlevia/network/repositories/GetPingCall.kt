package ixlevia.network.repositories

import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Uses executeWithOriginalResponse, so the raw response reaches callers without execute's usual
 * handling.
 */
internal suspend fun getPingCall(repository: ConfigRepositoryImpl) =
    repository.executeWithOriginalResponse(PingCoroutine(repository)){ it }
