package ixlevia

import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun anUncaughtExceptionDeletesThePreferencesFileThenHandsOn() {
        driver.signedIn()
        // The app's shared preferences file, kept next to filesDir under the data directory.
        val file = File(driver.app.filesDir.parent, "shared_prefs/senso.vpn.android.xml")
        // Waits for the file, so the deletion assertion cannot pass just because it was never
        // written.
        driver.until("the preferences file") { file.exists() }
        // The handler that was installed before the app's own: one that records what reaches it.
        val handedOn = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaces the handler the app's own handler hands on to, so the crash reaches this list
        // rather than the runner's handler.
        handler.javaClass.getDeclaredField("defaultHandler").apply { isAccessible = true }
            .set(handler, Thread.UncaughtExceptionHandler { _, e -> handedOn.add(e) })
        val crash = IllegalStateException("crash")
        // join returns after the dying thread's uncaught handler has run, so the assertions see
        // its effects.
        Thread { throw crash }.apply { start(); join() }
        assertFalse(file.exists())
        assertEquals(listOf(crash), handedOn)
    }
}
