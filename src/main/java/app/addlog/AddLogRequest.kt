/*
 * Holds one log entry as a Gson-mapped object. Each constructor value is written under the
 * snake_case key given in its SerializedName, and current_version is always 23. The method and
 * languageCode fields are transient, so Gson skips them when writing JSON. Callers build the
 * object, may then fill those two values through the setters, and pass it on. equals, hashCode and
 * toString cover every field, transient ones included, so two requests that produce identical JSON
 * can still differ by method or languageCode.
 */
package app.addlog

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

class AddLogRequest(
    @SerializedName(value = "type_id")
    private val typeId: Int,
    @SerializedName(value = "server_config")
    private val serverConfig: String?,
    @SerializedName(value = "description")
    private val description: String?,
    @SerializedName(value = "server_name")
    private val serverName: String?,
    @SerializedName(value = "ads")
    private val ads: Boolean?,
    @SerializedName(value = "asn")
    private val asn: String?,
    @SerializedName(value = "isp")
    private val isp: String?,
    @SerializedName(value = "user_ip")
    private val ip: String?,
    @SerializedName(value = "user_id")
    private val userId: String?,
    @SerializedName(value = "connection_type")
    private val connectionType: String?
) : EmptyBase() {

    /**
     * Gson leaves this out of the JSON because of the transient modifier; the only way to set it
     * is setMethod.
     */
    @Transient
    private var method: String? = null

    /**
     * It is initialised here rather than in the constructor, so every instance sends 23 and no
     * caller can change it.
     */
    @SerializedName(value = "current_version")
    private val currentVersion: Int = 23


    @Transient
    private var languageCode: String? = null

    /**
     * Compares all thirteen fields, transient ones included; any object that is not an
     * AddLogRequest gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddLogRequest) return false

        if (typeId != other.typeId) return false
        if (serverConfig != other.serverConfig) return false
        if (description != other.description) return false
        if (serverName != other.serverName) return false
        if (ads != other.ads) return false
        if (currentVersion != other.currentVersion) return false
        if (asn != other.asn) return false
        if (isp != other.isp) return false
        if (ip != other.ip) return false
        if (userId != other.userId) return false
        if (connectionType != other.connectionType) return false
        if (method != other.method) return false
        if (languageCode != other.languageCode) return false

        return true
    }

    /**
     * Folds the same thirteen fields as equals with the 31 multiplier, so equal requests hash
     * alike. For the nullable serverConfig, serverName and userId, Kotlin's hashCode extension
     * gives 0 on null, matching the ?: 0 used for the others. With typeId 5 and a null
     * serverConfig, the second step gives 31*5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = typeId
        result = 31 * result + serverConfig.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + serverName.hashCode()
        result = 31 * result + (ads?.hashCode() ?: 0)
        result = 31 * result + currentVersion
        result = 31 * result + (asn?.hashCode() ?: 0)
        result = 31 * result + (isp?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Some fields are labelled with their JSON keys and others with property names; method and
     * languageCode appear here even though they are never serialized.
     */
    override fun toString(): String {
        return "AddLogRequest(" +
                "typeId=$typeId, " +
                "server_config=$serverConfig, " +
                "description=$description, " +
                "server_name=$serverName, " +
                "ads=$ads, " +
                "current_version=$currentVersion, " +
                "asn=$asn, " +
                "isp=$isp, " +
                "ip=$ip, " +
                "userId=$userId, " +
                "connectionType=$connectionType, " +
                "method=$method, " +
                "languageCode=$languageCode" +
                ")"
    }

    fun setMethod(method: String?) {
        this.method = method
    }

    fun setLanguageCode(languageCode: String?) {
        this.languageCode = languageCode
    }

}
