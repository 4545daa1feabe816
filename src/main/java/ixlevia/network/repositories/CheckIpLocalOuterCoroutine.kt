package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.GlobalRequest

// Checks the IP against the local server through the repository executor; the inner call does not use the request.
internal suspend fun ConfigRepositoryBase.Impl.checkIpLocal(request: GlobalRequest) =
    execute(request, { ApiClient(context).apiService.getIpAddressString() }, StringIdentity)
