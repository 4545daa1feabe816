// Stand-in for the v2ray client's SIM hook (vendored v2rayNG helpers, not published). The tunnel
// stand-in keeps no per-SIM state, so registering only records the manager it was given.
package ang.service

import android.telephony.SubscriptionManager

object SubscriptionHelper {
    var subscriptionManager: SubscriptionManager? = null
        private set

    fun register(manager: SubscriptionManager) {
        subscriptionManager = manager
    }
}
