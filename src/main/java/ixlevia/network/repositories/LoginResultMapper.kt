/*
 * Returns the LoginResponse unchanged, as the mapper for login calls.
 */
package ixlevia.network.repositories

import auth.LoginResponse

internal object LoginResultMapper : (LoginResponse) -> LoginResponse {
    override fun invoke(it: LoginResponse): LoginResponse = it
}
