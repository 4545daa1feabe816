// Stand-in for the v2ray client's tunnel service (vendored v2rayNG code and its native core, not
// published and not runnable on the JVM host). Starting runs the selected stored profile and
// stopping ends it; each step is reported through the broadcast the app's VpnStateReceiver takes:
// action BROADCAST_ACTION_ACTIVITY, int extra "key". A tunnel that is not running reports no stop.
// A test may tell it to stay silent (a start that never comes up).
package ang.service

import android.app.Application
import android.content.Context
import android.content.Intent
import ang.AppConfig.BROADCAST_ACTION_ACTIVITY
import ang.util.StorageManager

object V2RayServiceManager {
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP_SUCCESS = 41

    private var application: Application? = null

    @Volatile
    var isRunning = false
        private set

    /** Set by a test: starts neither come up nor fail, nothing is reported. */
    @Volatile
    var silent = false

    fun init(application: Application) {
        this.application = application
        // A new application is a new process: no tunnel, and no test's switch, of the one before.
        isRunning = false
        silent = false
    }

    fun startV2Ray(context: Context) {
        if (silent) return
        val guid = StorageManager.selectedServer()
        if (guid.isNullOrEmpty() || StorageManager.getProfile(guid) == null) {
            send(context, MSG_STATE_START_FAILURE)
            return
        }
        isRunning = true
        send(context, MSG_STATE_START_SUCCESS)
        send(context, MSG_STATE_RUNNING)
    }

    fun stopV2Ray(context: Context) {
        if (!isRunning) return
        isRunning = false
        send(context, MSG_STATE_STOP_SUCCESS)
    }

    private fun send(context: Context, key: Int) {
        context.sendBroadcast(
            Intent(BROADCAST_ACTION_ACTIVITY).setPackage(context.packageName).putExtra("key", key)
        )
    }

    internal fun application(): Application =
        application ?: throw IllegalStateException("V2RayServiceManager.init was not called")
}
