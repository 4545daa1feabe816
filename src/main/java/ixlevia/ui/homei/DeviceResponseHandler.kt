package ixlevia.ui.homei

import device.ActiveDeviceResult
import ixlevia.checker.CrashReporter

internal class DeviceResponseHandler(private val fragment: MainFragment) : (ActiveDeviceResult?) -> Unit {
    override fun invoke(response: ActiveDeviceResult?) {
        // A non-null response triggers a log fetch; null is reported without stopping the app.
        if (response != null) {
            fragment.viewModel.fetchLogs("bbbb", false)
        } else {
            CrashReporter.recordError(Throwable("Device Response is Null"))
        }
    }
}
