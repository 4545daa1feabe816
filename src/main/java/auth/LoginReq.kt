/*
 * Holds login fields that Gson writes as JSON under their @SerializedName keys, all null by
 * default, with only email readable from outside. The path and language code are set later through
 * the setters; the path's field is transient, so Gson leaves it out of the JSON.
 */
package auth

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

data class LoginRequest(
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") private val password: String? = null,
    @SerializedName("isGoogle") private val isGoogle: Boolean? = null,
    @SerializedName("isQR") private val isQr: Boolean? = null,
    @SerializedName("fcm") private val fcm: String? = null,
    @SerializedName("certificate") private val certificate: String? = null,
    @SerializedName("phoneModel") private val phoneModel: String? = null,

    @SerializedName("plan") private val plan: String? = null,
    @SerializedName("isp") private val isp: String? = null,
    @SerializedName("ip") private val ip: String? = null,
    @SerializedName("asn") private val asn: String? = null,

    @Transient
    private var method: String? = null,

    private var languageCode: String? = null

) : EmptyBase() {

    fun setLanguageCode(languageCode: String?) {
        this.languageCode = languageCode
    }

    // The login endpoint is fixed; the argument is not used.
    fun setMethod(method: String?) {
        this.method = METHOD
    }

    companion object {

        const val METHOD = "servers/public/auth/loginv3"
    }
}
