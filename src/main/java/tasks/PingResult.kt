package tasks

/**
 * The output of the system ping; [averageMillis] is its round-trip average, null when no reply came.
 */
class PingResult(val output: String) {
    /**
     * Example: "= 10.1/20.5/30.2/1.0 ms" gives 20; the fraction is truncated, not rounded.
     */
    val averageMillis: Long?
        get() = Regex("= [\\d.]+/([\\d.]+)/").find(output)?.groupValues?.get(1)?.toDouble()?.toLong()
}
