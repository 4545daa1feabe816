package ixlevia.checker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the check on the IO dispatcher. Any exception, including cancellation, is reported as
 * false.
 */
internal suspend fun pingGoogle(): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                checkGoogleConnection()
            }
        } catch (e: Exception) {
            false
        }
    }
