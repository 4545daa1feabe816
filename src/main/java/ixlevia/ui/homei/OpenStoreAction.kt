/*
 * Opens the Play Store page for the hosting activity's package; with no activity attached, the id
 * becomes the text "null".
 */
package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri

internal class OpenStoreAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${this.fragment.activity?.packageName.toString()}")
        )
        this.fragment.startActivity(intent)
    }
}
