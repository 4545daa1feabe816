/*
 * A do-nothing callback, passed where a dialog button needs no action.
 */
package ixlevia.ui.homei

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
