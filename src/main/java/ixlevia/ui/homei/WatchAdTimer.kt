/*
 * Counts down in one-second steps the wait before another ad can be watched. Each tick rewrites
 * adWatchText with the time left. When it ends, it re-enables and activates the add-time button,
 * resets its text and tint, and shows the button row again.
 */
package ixlevia.ui.homei

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit
import senso.vpn.android.R
import ixlevia.checker.CrashReporter

class WatchAdTimer(
    time: Long,
    private val fragment: MainFragment
) : CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Minutes modulo 60 and seconds modulo 60 give mm:ss. For example, 125000 ms gives
            // 02:05, and any whole hours are dropped.
            val formattedTime = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)
            )
            // A null binding throws here and is caught below. In onFinish the same access is not
            // caught.
            fragment.binding!!.adWatchText.text = fragment.getString(
                R.string.extra_time_will_be_available_in,
                formattedTime
            )
        } catch (e: Exception) {
            CrashReporter.recordError(e)
        }
    }

    override fun onFinish() {
        fragment.binding!!.addTimeButton.isEnabled = true
        fragment.binding!!.addTimeButton.isActivated = true

        fragment.binding!!.adWatchText.text = fragment.getString(R.string.watch_1_ad)
        // The row that the watched ad hid comes back with the button, unless the config hides it.
        if (fragment.currentConfig()?.showConnectButton != false) fragment.binding!!.buttonLayout.visibility = View.VISIBLE
      val activity =  fragment.activity
        if (activity!= null){

            // The tint is reset only while the fragment is attached to an activity.
            fragment.binding!!.addTimeButton.backgroundTintList = ContextCompat.getColorStateList(
                activity,
                R.color.app_color2
            )
        }
    }
}
