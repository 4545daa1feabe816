package ixlevia.ui.homei

import app.v2ray.UpdateServerRequest

suspend fun updateServerCoroutine(model: MainViewModel, token: String) {
    // Each result emitted by the update request is passed to ServerStatusCollector.
    model.configRepository.updateServer(UpdateServerRequest(token)).collect(ServerStatusCollector(model))
}
