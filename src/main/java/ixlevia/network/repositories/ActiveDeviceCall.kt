/*
 * Calls activateDevice directly on a freshly built ApiClient, without going through
 * repository.execute.
 */
package ixlevia.network.repositories

import app.network.model.ActivateDevice
import app.providers.ApiClient
import ixlevia.network.repositories.ConfigRepositoryBase.Impl

internal suspend fun activeDeviceCall(repository: ConfigRepositoryBase.Impl, request: ActivateDevice) =
    ApiClient(repository.context).apiService.activateDevice(request)
