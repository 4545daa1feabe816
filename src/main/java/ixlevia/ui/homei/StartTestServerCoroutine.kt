/*
 * Steps the automatic server test through fragment.testConfigs. Each call takes the entry at
 * testIndex, imports it into storage by type, marks the view model ready and selects the entry.
 * For ssh and v2ray it then starts the tunnel and watches eventLog through a TestServerObserver.
 * testIndex is read but not changed here. Once testIndex reaches the end of the list, the state
 * becomes Disconnected and the app restarts in a fresh task.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay
import app.v2ray.V2rayConfig
import android.content.Intent
import androidx.lifecycle.viewModelScope
import ang.service.V2RayServiceManager
import ang.util.StorageManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ixlevia.YashaApplication


/**
 * The 100 ms delay postpones the test by at least that long.
 */
internal suspend fun startTestServerCoroutine(fragment: MainFragment, config: V2rayConfig) {
    delay(100L)
    // The config is wrapped in a holder, but the holder is overwritten with the entry at
    // testIndex, so the config passed in is not itself what gets tested.
    MainFragment.startTestServer(fragment, config)
    // Detach the connection observer once the test has finished
    fragment.connectionObserver?.let { observer ->
        fragment.mainViewModel().eventLog.removeObserver(observer)
    }
}


internal suspend fun startTestServer(fragment: MainFragment, selected: Ref.ObjectRef<Any?>) {
    delay(200L)
    // With an empty list, index 0 already fails this check, so the app restarts at once.
    if (fragment.testIndex < fragment.testConfigs.size) {
        selected.element = fragment.testConfigs[fragment.testIndex]
        val selectedConfig = selected.element as V2rayConfig?
        if (selectedConfig?.type == "v2ray") {
            val viewModel: MainViewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                clearStorage(selectedConfig, viewModel)
            }

            viewModel.setConnectionState(
                MainViewModel.ConnectionState.Connecting("v2ray")
            )
        }
        // ssh entries also report Connecting with the v2ray type.
        if (selectedConfig?.type == "ssh") {
            val viewModel: MainViewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                addSsh(selectedConfig, viewModel)
            }

            viewModel.setConnectionState(
                MainViewModel.ConnectionState.Connecting("v2ray")
            )
        }
        // cisco only gets a state change; below, it gets no tunnel start and no observer.
        if (selectedConfig?.type == "cisco") {

            fragment.viewModel.setConnectionState(
                MainViewModel.ConnectionState.Connecting("cisco")
            )
        }
        // ready is set before selectConfig and checked again once selectConfig returns.
        fragment.viewModel.ready = true
        fragment.viewModel.selectConfig(
            selected.element as V2rayConfig?,
            autoPing = true,
            saveConnected = true,
            name = "4" + (selected.element as V2rayConfig?)?.name
        )
        if (fragment.viewModel.ready) {
            if (selectedConfig?.type == "ssh" || selectedConfig?.type == "v2ray") {
                // A null or empty stored server goes through startConnection, which imports one
                // first; otherwise the tunnel starts on the stored server.
                if (StorageManager.selectedServer()
                        ?.isEmpty() != false
                ) {
                    fragment.startConnection()
                } else {
                    V2RayServiceManager.startV2Ray(YashaApplication.application)
                }
                // Each step adds a new observer; the field keeps only the latest one, which is the
                // one onDestroyView removes.
                fragment.testServerObserver = TestServerObserver(fragment, selectedConfig)
                fragment.viewModel.eventLog.observe(
                    fragment.viewLifecycleOwner,
                    fragment.testServerObserver!!
                )
            }
        }
    } else {
        // The list is used up: ready is cleared before Disconnected is published.
        fragment.viewModel.ready = false

        fragment.viewModel.setConnectionState(
            MainViewModel.ConnectionState.Disconnected("v2ray")
        )

        val intent = Intent(
            YashaApplication.application,
            MainYashaActivity::class.java
        )
        // NEW_TASK with CLEAR_TOP brings the main activity up in a fresh task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        if (fragment.activity != null) {
            // finishAffinity closes every activity of this task before the relaunch.
            fragment.activity?.finishAffinity()
        }
        fragment.startActivity(intent)
        // The whole process ends right after the relaunch is requested, so no in-memory state
        // carries over.
        Runtime.getRuntime().exit(0)
    }
}
