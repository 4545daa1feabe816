/*
 * Saves the received IP result, null included, as userIp, but only when isConnected is false in
 * preferences.
 */
package ixlevia.ui.login

import ip.IpResult
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UserIpHandler(private val fragment: LoginFragment) : Function1<Any?, Unit> {
    override fun invoke(ipResult: Any?) {
        ipResult as IpResult?
        if (fragment.preferencesManager.isConnected == false){
            fragment.preferencesManager.userIp=ipResult
        }


    }
}
