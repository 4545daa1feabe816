package cleanup

import android.content.Context
import java.io.File

/**
 * Holds the application context for the "base_c_all" wipe, and deletes a directory with all it
 * holds.
 */
class AppDataCleaner(context: Context) {
    /**
     * applicationContext can be null on a context that is not yet attached, and then the given
     * context is kept.
     */
    val context: Context = context.applicationContext ?: context

    companion object {
        /**
         * Returns false if anything could not be deleted. Whatever was removed before that stays
         * removed.
         */
        fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
    }
}
