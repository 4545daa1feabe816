package tasks

/**
 * What SwitchTask(0, …) pings: [count] echo requests to [host]; the whole output goes to [callback].
 */
class HostPingTask(
    @JvmField val host: String,
    @JvmField val count: Int,
    @JvmField val listener: Any,
    @JvmField val callback: Callback
) {
    /**
     * A fun interface, so a lambda can stand in for PingCallback.
     */
    fun interface Callback {
        fun onResult(result: PingResult)
    }
}
