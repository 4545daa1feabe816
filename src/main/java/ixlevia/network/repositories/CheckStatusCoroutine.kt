package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.GlobalRequest

// Runs the status check through the repository executor; the inner call does not use the request.
internal suspend fun ConfigRepositoryBase.Impl.checkStatusCall(request: GlobalRequest) =
    execute(request, { ApiClient(context).apiService.checkStatus() }, BooleanIdentity)
