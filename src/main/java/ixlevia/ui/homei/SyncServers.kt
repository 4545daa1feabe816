package ixlevia.ui.homei

import app.v2ray.GetServersRes
import kotlinx.coroutines.delay

/** Clears the stored servers, then inserts the servers from [res]. */
suspend fun syncServers(viewModel: MainViewModel, res: GetServersRes) {
    // The clear runs before the null check, so a response without servers leaves the table empty.
    viewModel.database.dao.clearAll()
    // A 400 ms pause sits between the clear and the inserts.
    delay(400)
    val list = res.servers?.v2ray ?: return
    for (server in list) {
        viewModel.database.dao.insert(server)
    }
}
