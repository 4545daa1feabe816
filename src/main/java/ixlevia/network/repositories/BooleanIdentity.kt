package ixlevia.network.repositories

// Passes the Boolean result of checkStatusCall through unchanged.
internal object BooleanIdentity : (Boolean) -> Boolean {
    /**
     * Returns the argument as is, so execute hands checkStatusCall's Boolean back unchanged.
     */
    override fun invoke(value: Boolean): Boolean = value
}
