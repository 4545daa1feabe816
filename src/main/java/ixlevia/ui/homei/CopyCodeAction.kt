/*
 * Shows a short "copied" toast, then puts the current config's code on the clipboard as text; a
 * missing config or code becomes the text "null".
 */
package ixlevia.ui.homei

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import senso.vpn.android.R
import ixlevia.checker.copyToClipboard

private class CopyCodeAction(
    private val activity: FragmentActivity,
    private val fragment: MainFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val copiedMessage = fragment.getString(R.string.copied)
        Toast.makeText(activity, copiedMessage, Toast.LENGTH_SHORT).show()
        val config = fragment.currentConfig()
        val configText = config?.code.toString()
        copyToClipboard(activity, configText)
    }
}
