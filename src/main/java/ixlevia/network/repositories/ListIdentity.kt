package ixlevia.network.repositories

// Passes a list result through unchanged.
internal object ListIdentity : (List<Any?>) -> List<Any?> {
    /**
     * Returns the same list instance; elements are neither copied nor filtered.
     */
    override fun invoke(value: List<Any?>): List<Any?> = value
}
