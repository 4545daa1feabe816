/*
 * Fills the main fragment's IP field from a lookup result and ends its loading indicator.
 */
package ixlevia.ui.homei

import ip.IpResult
import ixlevia.checker.ViewVisibility

class ConnectionInfoUpdater(
    private val fragment: MainFragment
) : (IpResult?) -> Unit {

    override operator fun invoke(ipInfo: IpResult?) {
        fragment.binding!!.apply {
            ipInfo?.let {
                ipText.text = it.ip
            }
            // Also runs for a null result.
            ViewVisibility.hide(ipProgress)
        }
    }
}
