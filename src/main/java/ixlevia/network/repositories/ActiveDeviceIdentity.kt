package ixlevia.network.repositories

import device.ActiveDeviceResult

/**
 * A singleton identity mapper that returns the result unchanged, with no copy.
 */
internal object ActiveDeviceIdentity : (ActiveDeviceResult) -> ActiveDeviceResult {
    override fun invoke(it: ActiveDeviceResult): ActiveDeviceResult = it
}
