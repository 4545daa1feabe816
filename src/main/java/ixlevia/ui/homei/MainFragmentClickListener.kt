/*
 * One click listener shared by several buttons, where the actionId passed to the constructor picks
 * the behaviour. Id 0 shows a "not connected" VPN alert, 1 shares the Play Store link, 2 and 3
 * refresh the fragment, and every other id opens support through Telegram or the support URL.
 */
package ixlevia.ui.homei

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import dialogs.AlertDialogs
import senso.vpn.android.R
import ixlevia.checker.CrashReporter
import ixlevia.ui.homei.MainViewModel.ConnectionState

// Click listeners for buttons
class MainFragmentClickListener(
    private val fragment: MainFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (actionId) {
            0 -> {
                // The listener returns early only when the state is neither Disconnected nor Error
                // and the status text differs from both start labels. For example, a state other
                // than those two whose text still equals the start string still shows the alert.
                if (fragment.viewModel.connectionState.value !is ConnectionState.Disconnected
                    && fragment.viewModel.connectionState.value !is ConnectionState.Error
                ) {
                    // binding must be non-null at this point, because the !! operator throws
                    // otherwise.
                    val binding = fragment.binding!!
                    if (binding.connectStatusText.text != fragment.getString(R.string.start)
                        && binding.connectStatusText.text != "Starting..."
                    ) {
                        return
                    }
                }
                val activity = fragment.activity
                if (activity != null) {
                    val dialog = AlertDialogs.create(activity)
                    AlertDialogs.title(dialog, "VPN", 18, ContextCompat.getColor(activity, R.color.black))
                    AlertDialogs.message(
                        dialog,
                        "You are not connected, please connect to the VPN and try again",
                        ContextCompat.getColor(activity, R.color.black)
                    )
                    AlertDialogs.icon(dialog, 3)
                    AlertDialogs.prepare(dialog)
                    AlertDialogs.show(dialog)
                    AlertDialogs.positiveButton(dialog, "OK", true, null)
                }
            }
            1 -> {
                // Sharing runs only when the host activity is a MainYashaActivity, and the chooser
                // is started from that activity.
                if (fragment.activity is MainYashaActivity) {
                    val mainActivity = fragment.activity as MainYashaActivity
                    val context: Context = mainActivity
                    val storeLink: String? =
                        "https://play.google.com/store/apps/details?id=" + fragment.activity?.packageName
                    if (storeLink != null) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        val textToShare =
                            "Senso VPN \nSuper Fast, secure VPN for privacy & content access!\nDownload directly!\n" + storeLink
                        intent.putExtra(Intent.EXTRA_TEXT, textToShare)
                        context.startActivity(Intent.createChooser(intent, ""))
                    }
                }
            }
            // Ids 2 and 3 do the same thing.
            2 -> {
                fragment.refresh()
            }
            3 -> {
                fragment.refresh()
            }
            else -> {
                try {
                    // currentConfig is called again in each branch rather than reused from here.
                    val telegramId = fragment.currentConfig()?.telegramId
                    // Without a Telegram handle the support link is opened directly; failure
                    // reports and calls onLinkOpenFailed.
                    if (telegramId.isNullOrEmpty()) {
                        try {
                            val config = fragment.currentConfig()
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config?.supportUrl)))
                        } catch (e: Exception) {
                            CrashReporter.recordError(e)
                            fragment.onLinkOpenFailed()
                        }
                    } else {
                        // A Telegram handle is opened as a resolve link.
                        val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$telegramId"))
                        fragment.startActivity(telegramIntent)
                    }
                } catch (e: Exception) {
                    CrashReporter.recordError(e)
                    try {
                        val config = fragment.currentConfig()
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config?.supportUrl)))
                    } catch (e2: Exception) {
                        CrashReporter.recordError(e2)
                        fragment.onLinkOpenFailed()
                    }
                }
            }
        }
    }
}
