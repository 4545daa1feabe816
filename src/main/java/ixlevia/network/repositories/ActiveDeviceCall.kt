package ixlevia.network.repositories

import device.ActiveDeviceReq
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepository.ConfigRepositoryImpl

/**
 * Direct service call with no execute wrapper; exceptions from apiService propagate to the caller.
 */
internal suspend fun activeDeviceCall(repository: ConfigRepositoryImpl, request: ActiveDeviceReq) =
    ApiClient(repository.context).apiService.activeDevice(request)
