package ixlevia.ui.homei

internal class ExitAppAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("errorChecking")
        // Preferences for the selected server are cleared before the process is killed.
        fragment.preferencesManager.clear(fragment.selectedServer())
        fragment.activity?.finishAffinity()
        // Ends the process even if other components are still running.
        System.exit(0)
    }
}
