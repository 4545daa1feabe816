package ixlevia.storage.database

import app.v2ray.V2rayConfig

/**
 * Holds at most one V2rayConfig; query returns null when none is stored.
 */
interface ConfigDao {
    suspend fun upsert(config: V2rayConfig)

    suspend fun remove()

    suspend fun query(): V2rayConfig?
}
