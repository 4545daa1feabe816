/*
 * Opens the app's Google Play details page, built from the activity's package name; the view
 * intent is started through the fragment rather than the activity.
 */
package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

internal class RateAppAction(
    private val activity: FragmentActivity,
    private val fragment: MainFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
        )
        fragment.startActivity(playStoreIntent)
    }
}
