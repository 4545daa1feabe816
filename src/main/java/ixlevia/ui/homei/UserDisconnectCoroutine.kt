/*
 * Sends a fixed connect-status report through the view model's config source.
 */
package ixlevia.ui.homei

import ixlevia.checker.ConnectStatusReporter

internal fun userDisconnect(fragment: MainFragment) {
    ConnectStatusReporter.reportConnectStatus(
        3,
        fragment.viewModel.configSource,
        "4"
    )
}
