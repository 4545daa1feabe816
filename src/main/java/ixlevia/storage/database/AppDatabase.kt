package ixlevia.storage.database

import o2.y_2

/**
 * Declares the DAO accessor on the y_2 base; the implementation is supplied elsewhere.
 */
abstract class AppDatabase : y_2() {
    abstract fun configDao(): ConfigDao
}
