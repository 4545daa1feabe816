/*
 * Passes the add-log Boolean through unchanged, as execute's result mapper.
 */
package ixlevia.network.repositories

internal object AddLogResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
