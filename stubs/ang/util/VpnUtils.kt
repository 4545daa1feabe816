// Stand-in for the v2ray client's VPN service control (vendored v2rayNG helpers, not published).
package ang.util

import android.content.Context
import ang.service.V2RayServiceManager

object VpnUtils {
    fun stopVpnService(context: Context) = V2RayServiceManager.stopV2Ray(context)
}
