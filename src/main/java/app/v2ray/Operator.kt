/*
 * Holds an operator's image and name, both nullable and private.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName

data class Operator constructor(
    @SerializedName("image") private var image: String?,
    @SerializedName("name") private var name: String?,
)
