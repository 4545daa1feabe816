/*
 * Sends the device update and passes each flow emission to UpdateResultHandler.
 */
package ixlevia.ui.homei

import app.network.model.UpdateDeviceRequest

internal suspend fun MainViewModel.updateDeviceWork(body: UpdateDeviceRequest) {
    
    val result = configRepository.updateDevice(body)
    result.collect(UpdateResultHandler(this))
}
