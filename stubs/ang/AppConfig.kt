// Stand-in for the v2ray client's shared constants (vendored v2rayNG code, not published): the
// action of the broadcast through which the tunnel reports its state to the app.
package ang

object AppConfig {
    const val BROADCAST_ACTION_ACTIVITY = "senso.vpn.android.action.activity"
}
