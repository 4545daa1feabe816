/*
 * Callback that reloads the given MainYashaActivity's configs each time it is invoked.
 */
package ixlevia.ui.homei

class ActivityRefreshAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        this.activity.loadConfigs()
    }
}
