package ixlevia.network.repositories

// Passes the String result of checkIpWithLocalServer through unchanged.
internal object StringIdentity : (String) -> String {
    /**
     * Identity mapping: checkIpLocal's String reaches the caller unaltered, empty included.
     */
    override fun invoke(value: String): String = value
}
