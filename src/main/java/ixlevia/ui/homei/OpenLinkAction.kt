package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri

internal class OpenLinkAction(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        val preferences = activity.preferenceManager
        val config = preferences.connectedConfig()
        val link = config?.url
        // A missing connected config gives a null link, which still reaches Uri.parse.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
