package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri

internal class OpenLinkAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        val preferences = activity.preferenceManager
        val config = preferences.connectedConfig()
        // Without a connected config there is no link to open.
        val link = config?.url ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
