/*
 * Gson fills user from the login response's "user" JSON key.
 */
package auth

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("user")
    val user: User

) {

}
