package ixlevia.network.repositories

// Passes the value on unchanged.
internal object IdentityMapper : Function1<Any, Any> {
    /**
     * This accepts any non-null value and returns it as is.
     */
    override fun invoke(it: Any) = it
}
