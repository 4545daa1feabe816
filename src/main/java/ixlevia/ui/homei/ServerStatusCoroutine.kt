package ixlevia.ui.homei

import app.network.model.ServerStatus

private suspend fun serverStatus(viewModel: MainViewModel, serverStatus: ServerStatus) {
    // The server status flow is drained only for its side effects; emitted values are discarded.
    val flow = viewModel.configRepository.sendServerStatus(serverStatus)
    flow.collect(IgnoringCollector)
}
