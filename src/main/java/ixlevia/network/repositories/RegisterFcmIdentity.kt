/*
 * Returns any value unchanged, so it can map results of any type.
 */
package ixlevia.network.repositories

internal object RegisterFcmIdentity : (Any) -> Any {
    override fun invoke(it: Any): Any = it
}
