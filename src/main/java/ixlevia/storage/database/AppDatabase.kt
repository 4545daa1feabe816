package ixlevia.storage.database

import androidx.room.RoomDatabase

/**
 * Declares the DAO accessor on the RoomDatabase base; the implementation is supplied elsewhere.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun configDao(): ConfigDao
}
