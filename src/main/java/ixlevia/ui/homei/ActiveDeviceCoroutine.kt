package ixlevia.ui.homei

import app.network.model.ActivateDevice
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.checker.CrashReporter
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.Success

/**
 * Reports the device and collects the result with ActiveDeviceCollector.
 */
suspend fun MainViewModel.activeDeviceCoroutine(device: ActivateDevice) {
    configRepository.activeDevice(device = device).collect(ActiveDeviceCollector(this))
}

/**
 * Collects the active-device report: a success asks for the config, as DeviceResponseHandler
 * does for the fragment; an error is recorded.
 */
internal class ActiveDeviceCollector(private val viewModel: MainViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> viewModel.fetchConfig("bbbb", false)
            is ErrorResult -> CrashReporter.recordError(value.errorData)
        }
    }
}
