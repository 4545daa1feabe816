/*
 * Runs the repository's pingCoroutine through executeWithOriginalResponse, passing an identity
 * lambda as the mapper.
 */
package ixlevia.network.repositories

import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun getPingCall(repository: ConfigRepositoryBase.Impl) =
    repository.executeWithOriginalResponse({ repository.pingCoroutine() }){ it }
