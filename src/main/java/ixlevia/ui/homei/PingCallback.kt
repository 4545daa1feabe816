package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tasks.HostPingTask
import tasks.PingResult

/**
 * Result of one server ping of the sweep (it arrives on the ping thread): stores the delay, then
 * pings the next server.
 */
internal class PingCallback(private val model: MainViewModel, private val host: String) : HostPingTask.Callback {
    override fun onResult(result: PingResult) {
        // The index is read once, so the delay lands on the server that was just pinged.
        val index = model.selectedIndex
        // A copy: the list on screen holds the same server objects.
        model.shuffledConfigs.getOrNull(index)?.let { model.shuffledConfigs[index] = it.copy(pingTime = result.averageMillis) }
        // Advancing before the relaunch makes startCheckingPing test the next server; past the end
        // it cancels job instead.
        model.selectedIndex++
        model.job = model.viewModelScope.launch { model.startCheckingPing() }
    }
}
