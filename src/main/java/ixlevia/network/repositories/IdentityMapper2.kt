package ixlevia.network.repositories

/**
 * Returns any value unchanged, with the same object passing through.
 */
internal object IdentityMapper2 : (Any) -> Any {
    override fun invoke(it: Any): Any = it
}
