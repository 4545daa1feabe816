/*
 * Server-list request serialized by Gson with isp, ip, type, version, automatic flag, user id,
 * server number, connection state and token. Unlike ConfigRequest, languageCode has no @Transient
 * here, so it is sent in the body, while method stays out. The seven-argument constructor fixes
 * type to official and leaves user id, token, method and language null.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

data class GetServerReq constructor(
    @SerializedName("isp") private val isp: String?,
    @SerializedName("ip") private val ip: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("current_version") private var currentVersion: Int?,
    @SerializedName("automatic")private var automatic: Int?,
    @SerializedName("user_id") private var userId: String?,
    @SerializedName("server_number")private var serverNumber: String?,
    @SerializedName("connected")private var connected: Boolean?,
    @SerializedName("connect_state")private var connectState: String?,
    @SerializedName("token") private var token: String?,
    @Transient private var method: String?,
    private var languageCode :String?
): EmptyBase(){
    constructor(
        isp: String?,
        ip: String?,
        currentVersion: Int?,
        automatic: Int?,
        serverNumber: String?,
        connected: Boolean?,
        connectState: String?
    ) : this(
        isp = isp,
        ip = ip,
        type = "official",
        currentVersion = currentVersion,
        automatic = automatic,
        userId = null,
        serverNumber = serverNumber,
        connected = connected,
        connectState = connectState,
        token = null,
        method = null,
        languageCode = null
    )

    // The argument is not used; the config path is always selected.
   fun selectConfigV4Path(value: String?) { method = "servers/public/configv4" }
    /**
     * Mutates this instance, so it must run before serialization for the language to appear in the
     * JSON.
     */
    fun setLanguageCode(languageCode: String?) { this.languageCode = languageCode }
}
