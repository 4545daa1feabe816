/*
 * One-argument function that accepts any non-null value and does nothing.
 */
package ixlevia.ui.homei

internal class UnitLambda() : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
    }
}
