package ixlevia.network.repositories

/** Returns the response unchanged. */
internal object ConfigServerStatusIdentity : (Any) -> Any {
    /**
     * Passes the value through as is; the server status body is not reshaped.
     */
    override fun invoke(p1: Any): Any = p1
}
