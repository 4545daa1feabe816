package ixlevia.ui.homei

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.v2ray.V2rayConfig

/**
 * Watches the tunnel during the automatic server test: a server that comes up goes on to the
 * post-connect step; one that goes down makes way for the next test server.
 */
internal class TestServerObserver(private val fragment: MainFragment, private val config: V2rayConfig?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null) return
        // Removed before acting, so each test reacts to one non-null event only.
        fragment.viewModel.eventLog.removeObserver(this)
        if (value == true) {
            fragment.startVpnConnection(MainViewModel.ConnectionState.Connected(config?.type ?: "v2ray"), false)
        } else {
            // Advancing testIndex before the relaunch moves the test on; a null config ends it.
            fragment.testIndex++
            fragment.viewLifecycleOwner.lifecycleScope.launch { startTestServerCoroutine(fragment, config ?: return@launch) }
        }
    }
}
