/*
 * Gson-mapped holder for the string list read from the password key.
 */
package ixlevia.network.base

import com.google.gson.annotations.SerializedName

data class Validation(
    @SerializedName("password") val password: List<String>,
)
