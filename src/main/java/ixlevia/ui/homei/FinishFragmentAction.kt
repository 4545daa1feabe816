/*
 * Finishes the fragment's host activity, or does nothing while detached.
 */
package ixlevia.ui.homei

internal class FinishFragmentAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
