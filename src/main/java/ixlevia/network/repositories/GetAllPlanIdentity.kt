package ixlevia.network.repositories

// Passes the list on unchanged.
internal object GetAllPlanIdentity : Function1<List<*>, List<*>> {
    /**
     * Returns the same list, whether it is empty or not.
     */
    override fun invoke(it: List<*>) = it
}
