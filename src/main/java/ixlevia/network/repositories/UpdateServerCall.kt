/*
 * Wraps the repository's own fetchUpdateServer in execute with an identity transform, instead of
 * building an ApiClient here.
 */
package ixlevia.network.repositories

import app.v2ray.UpdateServerRequest
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun updateServerCall(
    repository: ConfigRepositoryBase.Impl,
    request: UpdateServerRequest,
) = repository.execute(
    request = request,
    block = { repository.fetchUpdateServer(request) },
    transform = { it },
)
