package ixlevia.network.repositories

import app.network.model.GlobalRequest
import ixlevia.network.base.Result2

internal class LogoutContinuation(
    private val repository: ConfigRepository.Impl,
    private val request: GlobalRequest,
) : suspend () -> Result2<Boolean> {
    override suspend fun invoke(): Result2<Boolean> {
        // Wraps LogoutInnerContinuation, which makes the network call, and maps its result through
        // LogoutResultMapper.
        return repository.execute(request, LogoutInnerContinuation(repository, request), LogoutResultMapper)
    }
}
