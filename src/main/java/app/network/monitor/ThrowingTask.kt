/*
 * A Runnable whose run always throws a NullPointerException.
 */
package app.network.monitor

class ThrowingTask() : Runnable {
    override fun run() {
       throw NullPointerException()
    }
}
