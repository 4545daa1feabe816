package ixlevia.ui.homei

import devices.DeviceInfo

/**
 * Reports the device and collects the result with ActiveDeviceCollector.
 */
suspend fun MainViewModel.activeDeviceCoroutine(device: DeviceInfo) {
    val viewModel = this@activeDeviceCoroutine
    viewModel.configRepository.activeDevice(device = device).collect(ActiveDeviceCollector(viewModel))
}
