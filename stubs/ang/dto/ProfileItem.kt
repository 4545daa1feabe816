// Stand-in for the v2ray client's server profile (vendored v2rayNG helpers, not published): the
// fields its callers read, kept in StorageManager as JSON under the profile's guid.
package ang.dto

data class ProfileItem(
    var remarks: String? = null,
    var type: String? = null,
    var address: String? = null,
    var host: String? = null,
    var config: String? = null,
)
