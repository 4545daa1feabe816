package ixlevia.network.repositories

import app.providers.ApiClient
import device.UpdateDeviceRequest

// Sends the device update through the repository executor.
internal suspend fun ConfigRepository.ConfigRepositoryImpl.updateDevice(request: UpdateDeviceRequest) =
    execute(request, { ApiClient(context).apiService.updateDevice(request) }, UpdateDeviceBooleanIdentity)
