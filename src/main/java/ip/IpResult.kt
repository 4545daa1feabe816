package ip

import com.google.gson.annotations.SerializedName

/**
 * The answer of an IP lookup: the caller's public address and what is known of its network. Every
 * field is nullable, as a lookup may leave any of them out. Callers read the fields both as
 * properties and through the functions of the same name.
 */
data class IpResult(
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("isp") val isp: String? = null,
    @SerializedName("asn") val asn: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
) {
    /**
     * Each function returns its property, so ip() and ip always agree. city and countryCode can
     * only be read as properties.
     */
    fun ip(): String? = ip
    fun isp(): String? = isp
    fun asn(): String? = asn
    fun country(): String? = country
}
