/*
 * Opens this app's store details page, built from its own package name, through an ACTION_VIEW
 * intent.
 */
package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri

internal class OpenStoreAction3(private val activity: MainYashaActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
    }
}
