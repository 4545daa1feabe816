package ixlevia

import android.content.Context
import java.io.File

/**
 * Uncaught exception handler that deletes the app's shared preferences file before
 * delegating to the previous default handler.
 */
internal class CrashHandler(
    private val context: Context
) : Thread.UncaughtExceptionHandler {

    /**
     * This captures whatever default handler exists when this object is built, so install order
     * decides the delegate.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val packageName = "senso.vpn.android"

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val f = File("${context.filesDir.parent}/shared_prefs/$packageName.xml")
        if (f.exists()) f.delete()
        // When no previous handler existed, the crash goes no further than the file deletion.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
