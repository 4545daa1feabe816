/*
 * Gson TypeToken for a nullable LoginRequest, used by getLoginRequest to parse LOGIN_REQUEST.
 */
package ixlevia.storage.sharedpreferences

import auth.LoginRequest
import com.google.gson.reflect.TypeToken

class LoginRequestType : TypeToken<LoginRequest?>() {

}
