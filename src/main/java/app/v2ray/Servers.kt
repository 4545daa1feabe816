/*
 * Holds the V2rayConfig list read from key vvff; null when absent.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName

data class Servers constructor(
    @SerializedName("vvff") var v2ray: List<V2rayConfig>?
)
