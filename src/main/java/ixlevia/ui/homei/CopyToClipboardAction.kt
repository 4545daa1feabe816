package ixlevia.ui.homei

import android.widget.Toast
import senso.vpn.android.R
import ixlevia.checker.copyToClipboard

/**
 * Shows a "copied" toast and puts the current app version text on the clipboard.
 */
class CopyToClipboardAction(
    private val activity: MainYashaActivity
) : () -> Unit {
    override fun invoke() {
        val localActivity = activity
        Toast.makeText(localActivity, localActivity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        val appInfo = localActivity.preferenceManager.getConfig()
        // If there is no app info, this gives the text "null", and that string is what gets
        // copied.
        val displayText = appInfo?.version.toString()
        copyToClipboard(localActivity, displayText)
    }
}
