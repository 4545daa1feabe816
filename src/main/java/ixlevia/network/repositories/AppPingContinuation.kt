package ixlevia.network.repositories

import app.network.model.GlobalRequest
import ixlevia.network.base.Result2

internal class AppPingContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: GlobalRequest,
) : suspend () -> Result2<Boolean> {
    override suspend fun invoke(): Result2<Boolean> {
        // The request goes to execute, while GetAppPingCoroutine is built from the repository
        // alone.
        return repository.execute(request, GetAppPingCoroutine(repository), AppPingResultMapper)
    }
}
