package ixlevia.ui.homei

import app.network.model.ActiveDeviceResponse
import ixlevia.checker.CrashReporter

internal class DeviceResponseHandler(private val fragment: MainFragment) : (ActiveDeviceResponse?) -> Unit {
    override fun invoke(response: ActiveDeviceResponse?) {
        // A non-null response triggers a config fetch; null is reported without stopping the app.
        if (response != null) {
            fragment.viewModel.fetchConfig("bbbb", false)
        } else {
            CrashReporter.recordError(Throwable("Device Response is Null"))
        }
    }
}
