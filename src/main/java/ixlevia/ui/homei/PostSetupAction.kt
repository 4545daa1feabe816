/*
 * Callback that runs the activity's setupViews when invoked.
 */
package ixlevia.ui.homei

internal class PostSetupAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        activity.setupViews()
    }
}
