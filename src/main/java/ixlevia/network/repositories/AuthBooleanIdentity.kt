package ixlevia.network.repositories

// Passes the Boolean result of setFirstConnection through unchanged.
internal object AuthBooleanIdentity : (Boolean) -> Boolean {
    /**
     * Returns the argument as is; setFirstConnection's Boolean passes through unaltered.
     */
    override fun invoke(value: Boolean): Boolean = value
}
