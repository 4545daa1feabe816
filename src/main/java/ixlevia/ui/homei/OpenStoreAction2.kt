/*
 * Opens the app's Google Play details page, built from the activity's package name, through a view
 * intent that the activity starts.
 */
package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Lambda

private class OpenStoreAction2(private val activity: MainYashaActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
        activity.startActivity(intent)
    }
}
