/*
 * Response whose server list arrives under the key gghhzzss and may be null.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName

data class GetServersRes(
    @SerializedName("gghhzzss") var servers: Servers?,
)
