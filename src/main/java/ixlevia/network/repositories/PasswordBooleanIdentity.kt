package ixlevia.network.repositories

// Passes the Boolean result of updatePassword through unchanged.
internal object PasswordBooleanIdentity : (Boolean) -> Boolean {
    /**
     * Returns the argument as is; updatePassword's Boolean passes through unaltered.
     */
    override fun invoke(value: Boolean): Boolean = value
}
