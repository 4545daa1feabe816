package app.network.model

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

/**
 * Body of registerv3 and updateemailpassv2: the register and update-password forms fill it field by
 * field through copy; the encrypted password is added just before sending.
 */
data class RegisterRequest(
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("confirm_password") val confirmPassword: String? = null,
    @SerializedName("encrypted_password") val encryptedPassword: String? = null,
) : EmptyBase() {
    /**
     * Transient, so Gson sends only the four annotated fields. copy does not carry method or
     * languageCode over, so both are null on the copied request.
     */
    @Transient
    var method: String? = null

    @Transient
    var languageCode: String? = null
}
