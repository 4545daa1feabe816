/*
 * Shows the time left as hours:minutes:seconds every second. When the countdown ends and the plan
 * has not expired, it clears the saved and extra time, resets the timer, logs the event, stops
 * V2Ray and calls the fragment's finish handler.
 */
package ixlevia.ui.homei

import android.os.CountDownTimer
import ang.service.V2RayManager
import ixlevia.checker.CrashReporter
import java.util.concurrent.TimeUnit

class ConnectCountDownTimer(millisInFuture: Long, private val fragment: MainFragment) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // If the plan has expired, finishing the countdown does nothing.
        if(!fragment.isPlanExpired()) {
            fragment.preferencesManager.currentTime = 0;
            fragment.preferencesManager.setExtraTime(0);
            fragment.resetTimer()
            fragment.logEvent("onFinish timer")
            // Stopping V2Ray and the finish handler run only while the fragment has an activity.
            fragment.activity?.let { V2RayManager.stopV2Ray() }
            fragment.activity?.let { MainFragment.handleTimerFinished(it) }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            val binding = fragment.binding!!
            // Minutes and seconds wrap at 60, so 3,725,000 ms shows as 01:02:05.
            binding.countDownText.text = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(
                millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1))
        }catch(ex : Exception){
            CrashReporter.recordError(ex)
        }
    }
}
