/*
 * Waits eight seconds. If the shared job reference is still empty by then, it marks the view model
 * ready and refreshes the ping.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class PingDelayCoroutine(
    private val ref: Ref.ObjectRef<Job>,
    private val fragment: MainFragment,
) {
    suspend fun run() {
        delay(8000)
        if (ref.element == null) {
            fragment.viewModel.ready = true
            fragment.refreshPing()
        }
    }
}
