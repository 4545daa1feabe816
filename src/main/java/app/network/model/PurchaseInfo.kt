/*
 * Maps a purchase record from JSON, with each property bound to its key by SerializedName.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a response that omits a key leaves that property null.
 */
data class PurchaseInfo(
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("end_ts") val endTs: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("plan") val plan: String?,
    @SerializedName("purchase_token") val purchaseToken: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("start_ts") val startTs: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("daysRemaining") val daysRemaining: Int?
)
