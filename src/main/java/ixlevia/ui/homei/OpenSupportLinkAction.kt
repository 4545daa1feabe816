/*
 * Opens the support contact: a Telegram resolve link built from the configured telegramId, or the
 * support URL when that ID is empty. A failure is recorded and the support URL is tried instead.
 * If that also fails, the activity shows its link-open error.
 */
package ixlevia.ui.homei

import android.content.Intent
import android.net.Uri
import ixlevia.checker.CrashReporter

internal class OpenSupportLinkAction(private val activity: MainYashaActivity) :
    () -> Unit {
    override fun invoke() {
        try {
            val link = activity.preferenceManager.config?.telegramId
            // A null or empty ID, including when no config is stored, goes straight to the support
            // URL.
            if (link.isNullOrEmpty()) {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(activity.preferenceManager.config?.supportUrl)
                        )
                    )
                } catch (e: Exception) {
                    CrashReporter.recordError(e)
                    activity.showOpenLinkError()
                }
            } else {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("tg://resolve?domain=$link")
                    )
                )
            }
        } catch (e: Exception) {
            // Reached when the Telegram intent cannot start, for example when no app handles tg
            // links.
            CrashReporter.recordError(e)
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.preferenceManager.config?.supportUrl)
                    )
                )
            } catch (e: Exception) {
                CrashReporter.recordError(e)
                activity.showOpenLinkError()
            }
        }
    }
}
