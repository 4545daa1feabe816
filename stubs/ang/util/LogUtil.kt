// Stand-in for the v2ray client's config import (vendored v2rayNG helpers, not published): each
// share link in the text ("scheme://...@address:port?host=...#remarks", one a line) becomes a
// stored profile, and the first one becomes the selected server.
package ang.util

import ang.dto.ProfileItem
import java.net.URI
import java.net.URLDecoder
import java.util.UUID

object LogUtil {
    /** Returns how many profiles were imported. */
    fun importConfig(config: String?, subscriptionId: String?): Int {
        var count = 0
        config.orEmpty().lines().map { it.trim() }.filter { it.contains("://") }.forEach { line ->
            val uri = try {
                URI(line)
            } catch (e: Exception) {
                return@forEach
            }
            val host = uri.rawQuery?.split("&")?.firstOrNull { it.startsWith("host=") }?.substringAfter("=")
            val profile = ProfileItem(
                remarks = uri.rawFragment?.let { URLDecoder.decode(it, "UTF-8") },
                type = "v2ray",
                address = uri.host,
                host = host,
                config = line,
            )
            val guid = UUID.randomUUID().toString().replace("-", "")
            StorageManager.encodeProfile(guid, profile)
            if (count == 0) StorageManager.setSelectedServer(guid)
            count++
        }
        if (subscriptionId != null) StorageManager.storage.encode("cache_subscription_id", subscriptionId)
        return count
    }
}
