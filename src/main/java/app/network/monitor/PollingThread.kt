/*
 * Sleeps in five-second steps until interrupted. An interrupt during sleep clears the flag, so
 * interrupt() sets it again and the loop ends.
 */
package app.network.monitor

class PollingThread() : Thread() {
    override fun run() {
        while (!isInterrupted) {
            try {
                sleep(5 * 1000)
            } catch (e: InterruptedException) {
                interrupt()
            }
        }
    }

    companion object
}
