/*
 * Fetches the server list and hands each emission to ServerResultCollector. Because collect
 * suspends until the flow ends, connectDelay is launched only afterwards.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.getServerWork(token: String) {
    val result = configRepository.getServers(
        account.value?.android?.getServerIdValue(),
        MainViewModel.isInstalledBySource(application),
        installerName,
        token
    )
    
    result.collect(ServerResultCollector(this))

    jobs.add(viewModelScope.launch {
        connectDelay()
    })

}
