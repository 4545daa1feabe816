/*
 * A zero-argument action whose invocation does nothing and returns Unit.
 */
package ixlevia.ui.homei

/** No-op action. */
class EmptyAction : () -> Unit {
    override fun invoke() {
                    }
}
