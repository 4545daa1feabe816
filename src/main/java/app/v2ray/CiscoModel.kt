/*
 * Holds an ip, password and user, each read and written by Gson under the same key.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName

data class CiscoModel constructor(
    @SerializedName("ip")private var ip: String?,
    @SerializedName("password")private var password: String?,
    @SerializedName("user")private var user: String?,
)
