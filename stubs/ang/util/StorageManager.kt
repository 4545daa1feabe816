// Stand-in for the v2ray client's MMKV stores (vendored v2rayNG helpers, not published): server
// profiles by guid, the selected server, settings, a cache, and the per-server measured delays.
package ang.util

import ang.dto.ProfileItem
import com.tencent.mmkv.MMKV

object StorageManager {
    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"

    val mainStorage: MMKV by lazy { MMKV.mmkvWithID("MAIN") }
    val configStorage: MMKV by lazy { MMKV.mmkvWithID("PROFILE_FULL_CONFIG") }
    val cacheStorage: MMKV by lazy { MMKV.mmkvWithID("CACHE") }
    private val settingsStorage: MMKV by lazy { MMKV.mmkvWithID("SETTING") }

    /** General keys such as "cache_subscription_id". */
    val storage: MMKV get() = mainStorage

    /** Measured delays per server guid, as ServerAffiliationInfo JSON. */
    val mmkv: Lazy<MMKV> = lazy { MMKV.mmkvWithID("SERVER_AFF") }

    fun selectedServer(): String? = mainStorage.decodeString(KEY_SELECTED_SERVER)

    fun setSelectedServer(guid: String?) {
        mainStorage.encode(KEY_SELECTED_SERVER, guid)
    }

    fun getServerKeys(): List<String> = configStorage.allKeys().sorted()

    fun getProfile(guid: String): ProfileItem? =
        configStorage.decodeString(guid)?.let { JsonUtil.fromJson(it, ProfileItem::class.java) }

    fun encodeProfile(guid: String, profile: ProfileItem) {
        configStorage.encode(guid, JsonUtil.toJson(profile))
    }

    fun getSettingString(key: String): String? = settingsStorage.decodeString(key)
}
