/*
 * Shared no-argument function object whose invocation does nothing but return Unit.
 */
package ixlevia.ui.homei

internal object UnitSupplier : Function0<Unit> {
    override fun invoke() {
    }
}
