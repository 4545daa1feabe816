package ixlevia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import ixlevia.base.AdCryptoHelper
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainYashaActivity
import java.io.File
import java.time.Duration
import java.net.ProxySelector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (README): the backend stand-in on this machine, the app pointed at it through its
 * settings, then the real application and MainYashaActivity; prints the texts on the screen (and
 * on a dialog over it) and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val backend = BackendServer()
        // The same start as AppDriver's: base URL, device id, then the proxy.
        PreferencesStorage.getInstance(app).setBaseUrl(backend.start(0))
        backend.setAppIdentity(AdCryptoHelper.getDeviceId(app, false))
        ProxySelector.setDefault(ProxySelector.of(backend.address()))
        try {
            val activity = Robolectric.buildActivity(MainYashaActivity::class.java).setup().get()
            // The app's start-up calls run on background threads and its screens wait on timers:
            // a few seconds of both pass before the screen is read.
            repeat(30) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val screen = activity.window.decorView
            println("Screen texts: " + texts(screen).joinToString(" | "))
            // Only a dialog still showing is printed. One that was dismissed is skipped.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("Dialog texts: " + texts(it.window!!.decorView).joinToString(" | "))
            }
            // w360dp-h640dp at xhdpi (2 px per dp) gives 720 × 1280 px. createBitmap throws if the
            // layout left either size at zero.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            // NATIVE graphics mode is what makes this draw real pixels.
            screen.draw(Canvas(bitmap))
            // A path relative to the working directory. The target directory must already exist.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            // Stops the backend even when a step above throws.
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden or gone view drops its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
