package ixlevia.ui.homei

import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.ScanIntentResult
import ixlevia.ui.login.LoginActivityResultHandler
import ixlevia.ui.login.LoginFragment
import senso.vpn.android.R

/**
 * The activity's scan result: a scanned "email:password" key is checked and used as the login
 * screen's own scan is; with no login screen shown the key is not valid here.
 */
class KeyValidationCallback(private val activity: MainYashaActivity) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        // Only the first child of the navMain host is checked; a missing host or an empty stack
        // gives null and the not-valid message.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.navMain)?.childFragmentManager?.fragments?.firstOrNull()
        if (screen is LoginFragment) LoginActivityResultHandler(screen, 0).onActivityResult(result)
        else activity.showMessage(activity.getString(R.string.not_valid))
    }
}
