package ixlevia.ui.customviews

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActivityMainBinding
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

@RunWith(RobolectricTestRunner::class)
class RipplePulseLayoutTest {
    @Test
    fun pulseGrowsWhileOnScreenAndStopsWhenRemoved() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ripple = DataBindingUtil.setContentView<ActivityMainBinding>(activity, R.layout.activity_main).ripplePulseLayout
        // The pulse starts as soon as the layout is inflated and attached.
        assertTrue(ripple.running && ripple.animatorSet.isStarted)
        // Advancing the main looper by 700 ms runs the animator's frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // The animator reaches the circle's radius and alpha.
        assertTrue(ripple.circleView.radius > ripple.startRadius)
        assertTrue(ripple.circleView.alpha < 1f)

        (ripple.parent as ViewGroup).removeView(ripple)
        assertFalse(ripple.running || ripple.animatorSet.isStarted)
    }
}
