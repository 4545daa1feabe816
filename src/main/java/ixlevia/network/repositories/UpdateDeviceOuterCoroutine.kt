package ixlevia.network.repositories

import app.providers.ApiClient
import app.network.model.UpdateDeviceRequest

// Sends the device update through the repository executor.
internal suspend fun ConfigRepositoryBase.Impl.updateDeviceCoroutine(request: UpdateDeviceRequest) =
    execute(request, { ApiClient(context).apiService.updateDevice(request) }, UpdateDeviceBooleanIdentity)
