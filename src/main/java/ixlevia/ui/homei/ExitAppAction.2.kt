package ixlevia.ui.homei

import ang.service.V2RayManager

class ExitAppAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        // Marks the user disconnected and stops V2Ray before the process exits.
        activity.preferences.setUserConnected(false)
        V2RayManager.stopV2Ray()
        activity.finishAffinity()
        System.exit(0)
        activity.finish()
    }
}
