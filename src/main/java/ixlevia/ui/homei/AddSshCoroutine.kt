/*
 * Reads the view model's application and ViewHelpers.cachedSubscriptionId into locals.
 */
package ixlevia.ui.homei

import app.v2ray.V2rayConfig
import ixlevia.checker.ViewHelpers

internal fun addSsh(
    sshConfig: V2rayConfig,
    viewModel: MainViewModel
) {
    val context = viewModel.application
    val subId = ViewHelpers.cachedSubscriptionId
}
