// Stand-in for the v2ray client's stop call without a context (vendored v2rayNG helpers, not
// published): stops the tunnel of the application given to V2RayServiceManager.init.
package ang.service

object V2RayManager {
    fun stopV2Ray() = V2RayServiceManager.stopV2Ray(V2RayServiceManager.application())
}
