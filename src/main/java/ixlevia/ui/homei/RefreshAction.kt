/*
 * The fragment's refresh wrapped as a function with no arguments, for callers that expect a
 * callback.
 */
package ixlevia.ui.homei

internal class RefreshAction(
    private val fragment: MainFragment
) : Function0<Unit> {

    override operator fun invoke() {
        fragment.refresh()
    }
}
