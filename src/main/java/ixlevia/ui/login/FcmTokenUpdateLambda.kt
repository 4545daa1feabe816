package ixlevia.ui.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import kotlin.jvm.internal.Lambda

/**
 * Stores a non-empty fcm value; the main thread takes it into the form as it stands then, so calls
 * may come from any thread and typed input is kept. Null or empty input is ignored.
 */
internal class FcmTokenUpdateLambda(val loginViewModel: LoginViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A non-null argument that is not a String throws ClassCastException.
        val token = result as String?
        if (!TextUtils.isEmpty(token)) {
            // A new main-looper Handler per call; the copy runs later and uses the state current
            // then.
            Handler(Looper.getMainLooper()).post {
                loginViewModel.loginRequestState.value = loginViewModel.loginRequestState.value?.copy(fcm = token)
            }
        }
    }
}
