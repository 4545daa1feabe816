/*
 * One-argument callback; invoking it throws NullPointerException for any argument.
 */
package ixlevia.ui.homei

internal class UnimplementedLambda protected constructor() : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        throw NullPointerException()
    }
}
