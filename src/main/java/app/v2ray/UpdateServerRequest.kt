package app.v2ray

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

/**
 * Only fcm is serialized; method and languageCode are transient.
 */
data class UpdateServerRequest constructor(
    @SerializedName("fcm") private val fcm :String?,
    @Transient private var method: String? = null,
    @Transient private var languageCode :String?= null
): EmptyBase() {
    /**
     * languageCode is transient, so this never changes the serialized body.
     */
    fun setLanguageCode(languageCode: String?) { this.languageCode = languageCode }

    // The argument is not used; the update-server path is always selected.
    fun selectUpdateServer(value: String?) { method = "servers/public/updateserver" }
}
