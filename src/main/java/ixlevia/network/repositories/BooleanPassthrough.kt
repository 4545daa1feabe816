/*
 * A function object that returns its Boolean argument unchanged.
 */
package ixlevia.network.repositories

internal object BooleanPassthrough : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean = value
}
