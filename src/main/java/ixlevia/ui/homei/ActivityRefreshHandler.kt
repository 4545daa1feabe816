/*
 * Observer that reloads the activity's configs whatever Boolean it receives.
 */
package ixlevia.ui.homei

internal class ActivityRefreshHandler(
    private val activity: MainYashaActivity
) : Function1<Boolean?, Unit> {

    override fun invoke(b: Boolean?) {
        activity.loadConfigs()
    }
}
