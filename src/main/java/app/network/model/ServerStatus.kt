package app.network.model

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

/**
 * Body of serverstatus; the repository adds the device's IP, provider, network type and id.
 */
data class ServerStatus(
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("user_id") val androidId: String? = null,
) : EmptyBase() {
    /**
     * Replaces all four fields at once; a null argument clears that field instead of keeping the
     * old value.
     */
    fun copyWith(ip: String?, provider: String?, type: String?, androidId: String?) =
        copy(ip = ip, provider = provider, type = type, androidId = androidId)
}
