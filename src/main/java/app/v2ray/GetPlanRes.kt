/*
 * Response for a user's plan, with start and end timestamps kept as strings, days remaining and a
 * description; every field defaults to null.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName

data class GetPlanRes(
    @SerializedName("daysRemaining") val daysRemaining: Int? = null,
    @SerializedName("end_ts") val endTs: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("plan") val plan: String? = null,
    @SerializedName("start_ts") val startTs: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("description") val description: String? = null,
)
