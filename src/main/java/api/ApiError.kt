package api

import com.google.gson.annotations.SerializedName

/**
 * The error object of a response envelope: a message for the user and the server's error code.
 */
data class ApiError(
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: Int?,
)
