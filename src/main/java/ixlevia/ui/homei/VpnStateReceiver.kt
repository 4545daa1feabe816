/*
 * Turns broadcast intents into view-model state, switching on the integer "key" extra. Most keys
 * set eventLog and/or the connection state. Key 71 instead carries a guid-and-delay pair, which is
 * merged into that server's stored affiliation info. When ipInfo holds true, the intent is not
 * examined at all and the state is forced to Disconnected.
 */
package ixlevia.ui.homei

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ang.dto.ServerAffiliationInfo
import ang.util.JsonUtil
import ang.util.StorageManager

class VpnStateReceiver(
    private val viewModel: MainViewModel
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // This check runs before the null check, so even a null intent clears eventLog to null and
        // forces Disconnected here.
        if (viewModel.ipInfo.value == true) {
            viewModel.eventLog.value = null
            viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
            return
        }
        if (intent == null) return

        // A missing key defaults to 0, which matches no branch, so the intent does nothing.
        when (intent.getIntExtra("key", 0)) {
            11 -> {
                viewModel.eventLog.value = true
                // The state is set only when not already Connected, so repeated 11 broadcasts
                // leave an existing Connected state as is.
                if (viewModel.connectionState.value !is MainViewModel.ConnectionState.Connected) {
                    viewModel.setConnectionState(MainViewModel.ConnectionState.Connected("v2ray"))
                }
            }
            12 -> {
                viewModel.eventLog.value = false
                viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
            }
            31 -> {
                viewModel.eventLog.value = true
            }
            32 -> {
                viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                viewModel.eventLog.value = false
            }
            41 -> {
                // Key 41 disconnects only while the view model is not ready, and is otherwise
                // ignored.
                if (!viewModel.ready) {
                    viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                    viewModel.eventLog.value = false
                }
            }
            61 -> {
                viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
            }
            71 -> {
                // API 33 and up use the typed overload; older versions cast, and a missing or
                // non-Pair extra ends handling.
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("content", Pair::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("content") as? Pair<*, *>
                } ?: return

                // These casts throw if first is not a String or second is not a Number; for
                // example Pair("abc", 150) stores 150L.
                val guid = data.first as String
                val delay = (data.second as Number).toLong()
                if (guid.isBlank()) return

                val storage = StorageManager.mmkv.value
                val existing = storage.decodeString(guid)
                // An absent or blank entry, or JSON parsing to null, starts a fresh
                // ServerAffiliationInfo; only testDelayMillis is overwritten, and other stored
                // fields survive.
                val info = (if (existing.isNullOrBlank()) {
                    null
                } else {
                    JsonUtil.fromJson(existing, ServerAffiliationInfo::class.java)
                }) ?: ServerAffiliationInfo()
                info.testDelayMillis = delay
                storage.encode(guid, JsonUtil.toJson(info))
            }
        }
    }
}
