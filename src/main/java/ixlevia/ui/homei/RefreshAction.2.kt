package ixlevia.ui.homei

/**
 * Lets a no-argument callback trigger refreshServers on the fragment.
 */
class RefreshAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshServers()
    }
}
