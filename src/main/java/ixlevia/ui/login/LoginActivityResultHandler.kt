/*
 * Routes the results of the login screen's launchers by requestType. Type 0 is a barcode scan
 * whose text is read as "email:password". Any other type is a Google sign-in result. Both paths
 * copy the view model's current LoginRequest, change the copy's fields and pass it to
 * LoginViewModel.login. Scan problems show a message, and a failed Google sign-in is dropped.
 */
package ixlevia.ui.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.journeyapps.barcodescanner.ScanIntentResult
import senso.vpn.android.R
import ixlevia.checker.CrashReporter
import ixlevia.ui.homei.MainYashaActivity

class LoginActivityResultHandler(
    val fragment: LoginFragment,
    val requestType: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (requestType) {
            0 -> {
                // The cast is to a nullable type. A null result or null contents shows not_valid
                // and returns before any parsing.
                val resultData = result as ScanIntentResult?
                if (resultData?.contents == null) {
                    (fragment.activity as MainYashaActivity).showMessage(
                        fragment.getString(R.string.not_valid)
                    )
                    return
                }

                val data = resultData.contents
                // Contents was checked non-null just above, so this only narrows the type.
                requireNotNull(data)
                try {
                    // Blank text such as "  " shows the clipboard_empty message even though it
                    // came from a scan.
                    if (data.isBlank()) {
                        (fragment.activity as MainYashaActivity).showMessage(
                            fragment.getString(R.string.clipboard_empty)
                        )
                        return
                    }

                    val credentials = data.split(":")

                    // If the current request is null, copy is skipped and login receives null.
                    fragment.getLoginViewModel().let { viewModel ->
                        fragment.getLoginViewModel().loginRequestLiveData.value.let { request ->
                            LoginViewModel.login(
                                viewModel,
                                request?.copy(
                                    email = credentials[0],
                                    password = credentials[1],
                                    isGoogle = false,
                                    isQr = true
                                )
                            )
                        }
                    }

                } catch (ex: Exception) {
                    // Any exception from parsing or starting the login is recorded before the
                    // not_valid message appears.
                    CrashReporter.recordError(ex)
                    (fragment.activity as MainYashaActivity).showMessage(
                        fragment.getString(R.string.not_valid)
                    )
                }
            }

            else -> {
                // Every requestType other than 0 is treated as Google sign-in, so its launcher
                // must deliver an ActivityResult.
                val res = result as ActivityResult
                // Cancelled sign-ins change nothing.
                if (res.resultCode == Activity.RESULT_OK) {
                    try {
                        val data = res.data
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        // getResult throws ApiException for a failed sign-in, leaving loginRequestState
                        // untouched.
                        val account = task.getResult(ApiException::class.java)

                        // The email is stored in loginRequestState, with null becoming empty. The
                        // isGoogle flag is only on the copy that is sent, not stored.
                        fragment.getLoginViewModel().loginRequestState.value =
                            fragment.getLoginViewModel().loginRequestState.value?.copy(email = account.email.orEmpty())
                        // Assigning value on MutableLiveData updates it synchronously, so this
                        // reads back the copy with the new email.
                        val updated = fragment.getLoginViewModel().loginRequestState.value
                        LoginViewModel.login(
                            fragment.getLoginViewModel(),
                            updated?.copy(isGoogle = true)
                        )

                    } catch (e: ApiException) {
                        // A failed sign-in is ignored
                    }
                }
            }
        }


    }
}
