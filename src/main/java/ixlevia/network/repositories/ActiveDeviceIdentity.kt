/*
 * Singleton function that returns its ActiveDeviceResponse argument unchanged, usable as a
 * transform.
 */
package ixlevia.network.repositories

import app.network.model.ActiveDeviceResponse

internal object ActiveDeviceIdentity : (ActiveDeviceResponse) -> ActiveDeviceResponse {
    override fun invoke(it: ActiveDeviceResponse): ActiveDeviceResponse = it
}
