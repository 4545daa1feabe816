/*
 * Holds one ad log record as a Gson body: the constructor fields and a fixed version number carry
 * their JSON names, while the method path and language code are @Transient, so Gson leaves them
 * out of the JSON. equals and hashCode compare every field, the transient ones included, so two
 * entries with the same JSON can still be unequal.
 */
package analytics

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

class AdLogEntry(
  @SerializedName("status") private val status: Boolean?,
  @SerializedName("config") private val config: String?,
  @SerializedName("user_id") private val userId: String?,
  @SerializedName("server_name") private val serverName: String?,
  @SerializedName("error") private val error: String?,
  @SerializedName("device") private val device: String,
  @SerializedName("type") private val type: String?
) : EmptyBase() {
    /**
     * Constant 23 sent with every entry under current_version; it is part of equals and hashCode
     * even though it never differs between instances.
     */
    @SerializedName("current_version")
    private val currentVersion = 23

    @Transient
    private var method: String? = null

    @Transient
    private var languageCode: String? = null

    // The path is fixed; the argument does not change it
    fun setMethod(method: String) {
        this.method = "servers/public/ertreerfsefwe"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdLogEntry) return false
        if (status != other.status) return false
        if (config != other.config) return false
        if (userId != other.userId) return false
        if (serverName != other.serverName) return false
        if (error != other.error) return false
        if (currentVersion != other.currentVersion) return false
        if (device != other.device) return false
        if (type != other.type) return false
        if (method != other.method) return false
        if (languageCode != other.languageCode) return false
        return true
    }

    /**
     * Uses the usual multiply-by-31 fold over the same fields that equals compares, in the same
     * order; a null field adds 0, so equal entries always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (serverName?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + currentVersion
        result = 31 * result + device.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdMobLogRequest(status=$status, config=$config, userId=$userId, serverName=$serverName, error=$error, current_version=$currentVersion, device=$device, type=$type, method=$method, languageCode=$languageCode)"
    }
}
