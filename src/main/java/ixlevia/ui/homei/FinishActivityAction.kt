/*
 * Callback that finishes the given MainYashaActivity when invoked.
 */
package ixlevia.ui.homei

internal class FinishActivityAction(private val activity: MainYashaActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
