package ixlevia.network.repositories

// Passes the Boolean result of updateDevice through unchanged.
internal object UpdateDeviceBooleanIdentity : (Boolean) -> Boolean {
    /**
     * Returns the argument as is; updateDevice's Boolean passes through unaltered.
     */
    override fun invoke(value: Boolean): Boolean = value
}
