/*
 * Returns the app ping's Boolean result unchanged, as execute's mapper.
 */
package ixlevia.network.repositories

internal object AppPingResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
