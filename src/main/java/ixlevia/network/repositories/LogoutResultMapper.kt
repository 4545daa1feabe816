/*
 * Returns the logout Boolean unchanged, as execute's mapper for logout.
 */
package ixlevia.network.repositories

internal object LogoutResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
