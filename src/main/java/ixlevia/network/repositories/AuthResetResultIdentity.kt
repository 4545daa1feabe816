/*
 * Identity transform that passes the Boolean reset result through unchanged.
 */
package ixlevia.network.repositories

/** Boolean -> Boolean */
internal object AuthResetResultIdentity : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = p1
}
