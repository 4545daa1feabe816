package ixlevia.ui.homei

import requests.DeviceRequest

/**
 * Each update result goes to UpdateResultHandler until the flow completes.
 */
internal suspend fun MainViewModel.updateDeviceWork(body: DeviceRequest) {
    
    val result = configRepository.updateDevice(body)
    result.collect(UpdateResultHandler(this))
}
