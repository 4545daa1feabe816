package app.network.model

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

/**
 * Body of forgetpasswordv2: the account's email and the language of the mail to send.
 */
class ForgetPasswordRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("language_id") val languageId: Int?,
) : EmptyBase() {
    /**
     * Transient, so Gson sends only email and language_id; these two values stay local.
     */
    @Transient
    var method: String? = null

    @Transient
    var languageCode: String? = null
}
