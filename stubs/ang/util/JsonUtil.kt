// Stand-in for the v2ray client's JSON helper (vendored v2rayNG helpers, not published), on Gson.
package ang.util

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String?, cls: Class<T>): T? = gson.fromJson(json, cls)
}
