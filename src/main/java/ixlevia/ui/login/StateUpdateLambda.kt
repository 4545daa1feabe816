package ixlevia.ui.login

import android.text.TextUtils
import kotlin.jvm.internal.Lambda

/**
 * Stores a non-empty fcm value; postValue allows calls from any thread, and null or empty input is
 * ignored.
 */
internal class StateUpdateLambda(val loginViewModel: LoginViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        val id_str = config as String?
        if (!TextUtils.isEmpty(id_str)) {
            loginViewModel.configState.postValue(loginViewModel.configState.value?.copy(fcm = id_str))
        }
    }
}
