package ixlevia.network.repositories

/** Returns the response unchanged. */
internal object ConfigAdsClickIdentity : (Any) -> Any {
    /**
     * Passes the value through as is, so callers get the raw response body.
     */
    override fun invoke(p1: Any): Any = p1
}
