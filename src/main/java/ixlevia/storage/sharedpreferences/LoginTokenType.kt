/*
 * Gson TypeToken that captures a nullable LoginResponse, the type that setLogin stores as JSON.
 */
package ixlevia.storage.sharedpreferences

import auth.LoginResponse
import com.google.gson.reflect.TypeToken

class LoginTokenType : TypeToken<LoginResponse?>() {

}
