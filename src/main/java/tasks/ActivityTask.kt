package tasks

import android.app.Activity
import com.google.android.gms.ads.MobileAds

/**
 * An activity's background start-up work, run on its own thread; kind 1 starts the ads SDK, which
 * the ad screens need before their first load.
 */
class ActivityTask(private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        // Any other kind does nothing; the activity serves as the SDK's context.
        if (kind == 1) MobileAds.initialize(activity)
    }
}
