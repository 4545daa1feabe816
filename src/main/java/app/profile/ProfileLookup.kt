/*
 * Looks up stored profiles and the SOCKS port setting through StorageManager, reading storage on
 * every call.
 */
package app.profile

import ang.dto.ProfileItem
import ang.util.StorageManager
import ang.util.Utils

object ProfileLookup {
    /**
     * Returns the first profile, in getServerKeys order, whose remarks match. Keys with no stored
     * profile are skipped.
     */
    fun findProfileByRemarks(remarks: String?): ProfileItem? {
        if (remarks == null) {
            return null
        }
        for (key in StorageManager.getServerKeys()) {
            val item = StorageManager.getProfile(key)
            if (item != null && item.remarks == remarks) {
                return item
            }
        }
        return null
    }

    fun getSocksPort(): Int {
        val port = StorageManager.getSettingString("pref_socks_port")
        return Utils.parseInt(10808, port)
    }
}
