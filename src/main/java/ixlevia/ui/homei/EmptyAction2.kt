/*
 * A no-argument callback whose invocation does nothing, for use wherever a Function0 is required.
 */
package ixlevia.ui.homei

private class EmptyAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
