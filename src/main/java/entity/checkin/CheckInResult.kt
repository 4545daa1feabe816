/*
 * Gson maps the check-in response keys onto nullable fields, which stay null when a key is absent;
 * toString labels the output CheckIn.
 */
package entity.checkin

import com.google.gson.annotations.SerializedName

data class CheckInResult(
    @SerializedName("check_v3") val check: Boolean?,
    @SerializedName("bsg_v3") val bsg: Boolean?,
    @SerializedName("connect_type_a") val connectTypeA: Int?,
    @SerializedName("connect_type_a_v2") val connectTypeAV2: Int?
) {
    override fun toString(): String =
        "CheckIn(check=$check, bsg=$bsg, connectTypeA=$connectTypeA, connectTypeAV2=$connectTypeAV2)"
}
