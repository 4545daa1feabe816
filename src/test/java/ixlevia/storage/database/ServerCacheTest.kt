package ixlevia.storage.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import org.robolectric.RuntimeEnvironment
import app.v2ray.V2rayConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerCacheTest {
    private lateinit var database: AppDatabase
    private lateinit var dao: ConfigDao

    @Before
    fun open() {
        // Opened the way the main view model's component opens it.
        val context: Application = RuntimeEnvironment.getApplication()
        // The file name and builder options match the app's, so this reads and writes the same
        // on-disk schema; a schema change drops the data rather than failing.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "app_database_quick")
            .allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
        dao = database.configDao()
    }

    @After
    fun close() = database.close()

    @Test
    fun serversAreStoredReadBackAndCleared() = runBlocking {
        // pingTime of 5_000_000_000 is above Int range, so a narrower column would fail the
        // equality below.
        val server = V2rayConfig(
            isp = "isp", label = "vless://config", flag = "de", type = "v2ray", serverId = 7, ip = "10.0.0.1",
            name = "Frankfurt", isPremiumServer = true, isPremiumServerV = false, pingTime = 5_000_000_000L,
            priority = 2, weight = 3, isExpanded = null, tx = 11L, rx = 12L,
        )
        dao.insert(server)
        val stored = dao.getAll().single()
        // Only id is assigned on insert; copying it in compares every other field.
        assertEquals(server.copy(id = stored.id), stored)
        // Generated ids start at 1.
        assertTrue(stored.id!! > 0)

        dao.clearAll()
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun readsAtMostOneHundredRowsAndKeepsNulls() = runBlocking {
        // 105 rows are inserted so that the 100-row cap on getAll shows.
        repeat(105) { dao.insert(V2rayConfig(name = "s$it")) }
        val stored = dao.getAll()
        assertEquals(100, stored.size)
        // Fields left unset read back as null, not as false or 0.
        assertNull(stored.first().status)
        assertNull(stored.first().isPremium)
    }
}
