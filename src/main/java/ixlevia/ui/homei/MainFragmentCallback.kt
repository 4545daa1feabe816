/*
 * Marks the fragment resumed, refreshes its UI and then shows the given config.
 */
package ixlevia.ui.homei

import app.v2ray.V2rayConfig

internal class MainFragmentCallback(
    private val fragment: MainFragment,
    private val config: V2rayConfig
) : () -> Unit {
    override fun invoke() {
        fragment.resumed = true
        fragment.refreshUi()
        fragment.showConfig(config)
    }
}
