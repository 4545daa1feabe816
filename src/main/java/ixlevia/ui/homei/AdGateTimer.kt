/*
 * Counts down 50 seconds in one-second steps and shows the remaining whole seconds in the wait
 * text. At the end it either clears the status message for auto-connect or hands the connected
 * state to the fragment.
 */
package ixlevia.ui.homei

import android.os.CountDownTimer
import senso.vpn.android.R

class AdGateTimer(private val fragment: MainFragment, private val isAutoConnect: Boolean?, private val connected: MainViewModel.ConnectionState.Connected) : CountDownTimer(50000, 1000) {

    override fun onFinish() {
        // A null isAutoConnect counts as false and takes the ad-finished path.
        if (isAutoConnect == true) {
            fragment.showStatusMessage("")
        } else {
            fragment.onConnected(connected)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Integer division rounds down, so 49,999 ms shows as 49.
            val seconds = millisUntilFinished / 1000
            // If the binding is null, the assertion throws; the exception is caught and printed,
            // and that tick is skipped.
            val binding = fragment.binding!!
            binding.waitText.text = fragment.getString(R.string.wait_message, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
