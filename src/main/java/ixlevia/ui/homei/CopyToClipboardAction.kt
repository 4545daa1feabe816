/*
 * Shows a "copied" toast, then copies the stored config's version to the clipboard; with no config
 * the copied text is "null".
 */
package ixlevia.ui.homei

import android.widget.Toast
import senso.vpn.android.R
import ixlevia.checker.copyToClipboard

class CopyToClipboardAction(
    private val activity: MainYashaActivity
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        val appInfo = activity.preferenceManager.getConfig()
        val displayText = appInfo?.version.toString()
        copyToClipboard(activity, displayText)
    }
}
