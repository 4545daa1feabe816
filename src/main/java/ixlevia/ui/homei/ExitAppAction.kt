package ixlevia.ui.homei

import ang.service.V2RayManager

class ExitAppAction(private val activity: MainYashaActivity) : () -> Unit {
    /** From the main screen the exit goes through the hosting activity. */
    constructor(fragment: MainFragment) : this(fragment.requireActivity() as MainYashaActivity)

    override fun invoke() {
        // Marks the user disconnected and stops V2Ray before the process exits.
        activity.preferenceManager.setUserConnected(false)
        V2RayManager.stopV2Ray()
        activity.finishAffinity()
        // Ends the process even if other components are still running.
        System.exit(0)
        activity.finish()
    }
}
