package app.net

import android.os.Build
import java.net.HttpURLConnection
import java.net.URI

object NetworkUtils {

    // Compatibility: URI host includes brackets for ipv6 literals
    fun extractHost(uri: URI): String = uri.host?.replace("[", "")?.replace("]", "") ?: ""

    /**
     * Uses [HttpURLConnection.getContentLengthLong] where available (API 24+),
     * else [HttpURLConnection.getContentLength].
     */
    fun getContentLength(conn: HttpURLConnection): Long {
        // N is API 24.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conn.contentLengthLong
        } else {
            conn.contentLength.toLong()
        }
    }

    fun formatSpeed(speed: Long): String {
        var speedVal = speed.toDouble()
        val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB")
        var unitIndex = 0
        // Thresholds at 1000 but divides by 1024, so 1000 B/s shows as 0.98 KB/s; capped at PB, so
        // the unit index never exceeds 5.
        while (speedVal >= 1000 && unitIndex < 5) { // next unit from 1000 on, dividing by 1024
            speedVal /= 1024
            unitIndex++
        }
        return "%.1f %s".format(speedVal, units[unitIndex]) + "/s"
    }
}
