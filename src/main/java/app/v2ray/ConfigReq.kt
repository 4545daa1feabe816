/*
 * Request body with optional version, type and language code; method is transient, so Gson leaves
 * it out, while languageCode is sent.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

data class ConfigReq(
    @SerializedName("current_version") private var currentVersion: Int? = null,
    private var type: String? = null,
    @Transient private var method: String? = null,
    private var languageCode :String?=null
): EmptyBase()
