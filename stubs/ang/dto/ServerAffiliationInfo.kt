// Stand-in for the v2ray client's per-server record (vendored v2rayNG helpers, not published):
// the measured delay the app stores for a server guid.
package ang.dto

data class ServerAffiliationInfo(var testDelayMillis: Long = 0L)
