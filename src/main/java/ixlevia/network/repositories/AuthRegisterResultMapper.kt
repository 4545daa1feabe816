/*
 * Pass-through transform that returns the login response exactly as received.
 */
package ixlevia.network.repositories

import auth.LoginResponse

/** LoginResponse -> LoginResponse */
internal object AuthRegisterResultMapper : (LoginResponse) -> LoginResponse {
    override fun invoke(p1: LoginResponse): LoginResponse = p1
}
