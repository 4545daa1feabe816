package app.network.model

import com.google.gson.annotations.SerializedName
import ixlevia.network.base.EmptyBase

/**
 * Body of the user-usage calls; the device token is added just before sending.
 */
data class UserUsageRequest(
    @SerializedName("token") val token: String? = null,
) : EmptyBase() {
    fun withToken(token: String?) = copy(token = token)

    companion object {
        // Puts androidId into the token field of a new copy and leaves the given request
        // unchanged.
        fun withAndroidId(request: UserUsageRequest, androidId: String?) = request.withToken(androidId)
    }
}
