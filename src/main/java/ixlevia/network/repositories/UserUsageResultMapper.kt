/*
 * Returns the usage Boolean unchanged, as execute's mapper for usage calls.
 */
package ixlevia.network.repositories

internal object UserUsageResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
