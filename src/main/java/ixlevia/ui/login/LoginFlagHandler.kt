package ixlevia.ui.login

import ip.IpResult
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Stores the looked-up IP only while not connected, so a tunnel address never overwrites the real
 * one.
 */
internal class LoginFlagHandler(private val receiver: LoginFragment) : Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        config as IpResult?
        val fragment = receiver as LoginFragment
        val tempCodeNum: Int = LoginFragment.defaultCode
        // Compared with false so that a null isConnected is not treated as disconnected.
        if (fragment.preferencesManager.isConnected == false){
            fragment.preferencesManager.userIp=config
        }


    }
}
