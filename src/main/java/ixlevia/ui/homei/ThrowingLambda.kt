/*
 * A no-argument callback that always throws NullPointerException when invoked, so it never returns
 * normally.
 */
package ixlevia.ui.homei

private class ThrowingLambda : Function0<Nothing> {
    override fun invoke(): Nothing {
        throw NullPointerException()
    }
}
