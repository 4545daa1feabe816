package ixlevia.network.repositories

// Passes the Boolean result of setToken through unchanged.
internal object BooleanIdentity : (Boolean) -> Boolean {
    /**
     * Returns the argument as is, so execute hands setToken's Boolean back unchanged.
     */
    override fun invoke(value: Boolean): Boolean = value
}
