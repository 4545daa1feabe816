/*
 * Describes a config request for Gson: isp, ip, version, force flag, user id, country and type go
 * into the JSON, while method and languageCode are transient and stay out of it. The four-argument
 * constructor builds a bare request from network details. copyWith then turns that into a full
 * configv4 request carrying version, user and language.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

data class ConfigRequest constructor(
    @SerializedName("isp") private val isp: String?,
    @SerializedName("ip") private val ip: String?,
    @SerializedName("current_version") private var currentVersion: Int?,
    @SerializedName("check_force") private var checkForce: Boolean?,
    @SerializedName("user_id") private var userId: String?,
    @SerializedName("country") private var country: String?,
    private var type: String?,
    @Transient private var method :String?,
    @Transient private var languageCode :String?
) : EmptyBase() {
    companion object {
        /**
         * Keeps isp, ip, checkForce and country from request, always sets type to official and the
         * configv4 path, and takes the other three from the arguments.
         */
        fun copyWith(
            request: ConfigRequest,
            currentVersion: Int?,
            userId: String?,
            languageCode: String?
        ) =
            ConfigRequest(
                isp = request.isp,
                ip = request.ip,
                checkForce = request.checkForce,
                country = request.country,
                type = "official",
                method = "servers/public/configv4",
                currentVersion = currentVersion,
                userId =userId,
                languageCode=languageCode
            )
    }

    /**
     * Leaves type, method, version, user id and language null; with Gson's default settings the
     * null keys are omitted from the body until copyWith supplies values.
     */
    constructor(isp: String?, ip: String?, checkForce: Boolean?, country: String?) : this(
        isp = isp,
        ip = ip,
        checkForce = checkForce,
        country = country,
        type = null,
        method = null,
        currentVersion = null,
        userId = null,
        languageCode = null
    )
}
