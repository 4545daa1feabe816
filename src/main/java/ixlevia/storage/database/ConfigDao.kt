package ixlevia.storage.database

import app.v2ray.V2rayConfig

/**
 * The cached server list: rows are added one at a time, read back (at most 100) or all deleted.
 */
interface ConfigDao {
    suspend fun insert(config: V2rayConfig)

    suspend fun clearAll()

    suspend fun getAll(): List<V2rayConfig>
}
