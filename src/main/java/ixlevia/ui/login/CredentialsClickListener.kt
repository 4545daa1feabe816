/*
 * Handles the login screen's clicks, with the action code fixed at construction choosing the path:
 * 0 validates the fields and submits, 1 starts the QR scanner, and any other value logs in from
 * clipboard text shaped as email:password. Both login paths send a copy of the view model's
 * current loginRequestLiveData value with changed flags, and the clipboard path also sets email
 * and password from the pasted text.
 */
package ixlevia.ui.login

import android.content.ClipboardManager
import android.view.View
import app.ui.binding.FragmentLoginBinding
import com.journeyapps.barcodescanner.ScanOptions
import senso.vpn.android.R
import ixlevia.checker.CrashReporter
import ixlevia.checker.ViewHelpers
import ixlevia.ui.homei.MainYashaActivity

class CredentialsClickListener(val fragment: LoginFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // Login button
                // Both fields get setInputError on every click, before the submit test, so each
                // message refreshes even when no login is sent.
                ViewHelpers.setInputError(
                    (fragment.binding as FragmentLoginBinding).passwordLayout,
                    (fragment.binding as FragmentLoginBinding).passwordInput.text.toString(),
                    fragment.getString(R.string.validation_empty)
                )
                ViewHelpers.setInputError(
                    (fragment.binding as FragmentLoginBinding).emailLayout,
                    (fragment.binding as FragmentLoginBinding).emailInput.text.toString(),
                    fragment.getString(R.string.validation_empty)
                )

                // Login is requested only when both fields are non-empty; login receives
                // null if loginRequestLiveData holds no value yet.
                if ((fragment.binding as FragmentLoginBinding).passwordInput.text.toString().isEmpty().not()) {
                    if ((fragment.binding as FragmentLoginBinding).emailInput.text.toString().isEmpty().not()) {
                        // Email and password come from the stored request value, not from the
                        // input fields read above.
                        fragment.loginViewModel.login(
                            fragment.loginViewModel.loginRequestLiveData.value?.copy(
                                isGoogle = false
                            )
                        )
                    }
                }
            }

            1 -> { // Sign In QR
                val scanOptions =
                    ScanOptions().apply {
                        setOrientationLocked(true)
                    }
                // The scan result comes back through the fragment's scanLauncher callback, not
                // this listener.
                fragment.scanLauncher.launch(scanOptions)
            }

            else -> { // Credentials pasted as email:password
                try {

                    // The pasted text is the clipboard's first item; an empty clipboard shows the
                    // clipboard-empty message.
                    val pasted = fragment.requireContext().getSystemService(ClipboardManager::class.java)
                        ?.primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
                    if (pasted.isBlank()) {
                        (fragment.activity as MainYashaActivity).showMessage(fragment.getString(R.string.clipboard_empty))
                    } else {
                        // A value without a colon gives a one-element list, so credentials[1] throws
                        // and the catch shows "Not Valid!".
                        val credentials =
                            pasted.split(":")
                        fragment.loginViewModel.login(
                            fragment.loginViewModel.loginRequestLiveData.value?.copy(
                                email = credentials[0],
                                password = credentials[1],
                                isGoogle = false,
                                isQr = true
                            )
                        )
                    }
                } catch (e: Exception) {
                    // The error is recorded before the message step, whose activity cast could
                    // itself throw.
                    CrashReporter.recordError(e)
                    (fragment.activity as MainYashaActivity).showMessage("Not Valid!")
                }
            }
        }
    }
}
