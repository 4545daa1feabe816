/*
 * A function object that returns any value unchanged, used as execute's mapper.
 */
package ixlevia.network.repositories

internal object RealityUpdateIdentity : (Any) -> Any {
    override fun invoke(value: Any): Any = value
}
