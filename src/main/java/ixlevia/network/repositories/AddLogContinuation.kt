package ixlevia.network.repositories

import app.addlog.AddLogRequest
import ixlevia.network.base.Result2

internal class AddLogContinuation(
    private val repository: ConfigRepositoryBase.Impl,
    private val request: AddLogRequest,
) : suspend () -> Result2<Boolean> {
    override suspend fun invoke(): Result2<Boolean> {
        // Wraps AddLogInnerContinuation, which makes the network call, and maps its result through
        // AddLogResultMapper.
        return repository.execute(request, AddLogInnerContinuation(repository, request), AddLogResultMapper)
    }
}
