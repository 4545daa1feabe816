/*
 * Describes one ad click as a Gson body holding the user id, the device and a fixed version of 23.
 * The method and language code are @Transient, so they sit beside the JSON rather than in it.
 * setMethod always stores the same path, and setLanguageCode stores its argument unchanged.
 */
package analytics

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

class AdsClickEvent(
  @SerializedName("user_id") private val userId: String?, @SerializedName("device") private val device: String
) : EmptyBase() {
    @SerializedName("version")
    private val version = 23

    @Transient
    private var method: String? = null

    @Transient
    private var languageCode: String? = null

    fun setLanguageCode(languageCode: String) {
        this.languageCode = languageCode
    }

    // The path is fixed; the argument does not change it
    fun setMethod(method: String) {
        this.method = "servers/public/adsclick"
    }

    /**
     * Also compares the transient method and language code, so two clicks that serialize alike are
     * unequal if only one has had its setters called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsClickEvent) return false
        if (userId != other.userId) return false
        if (version != other.version) return false
        if (device != other.device) return false
        if (method != other.method) return false
        if (languageCode != other.languageCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + version
        result = 31 * result + device.hashCode()
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdsClick(userId=$userId, current_version=$version, device=$device, method=$method, languageCode=$languageCode)"
    }
}
