/*
 * Removes the current item's server from the home list and remembers that removal. It reads the
 * saved id list from encrypted preferences and appends the current item's server id. It writes the
 * list back, then drops every list child whose server id is in removedEntries. After a 100 ms
 * pause it reports status 2, then refreshes if the fragment is resumed and otherwise sets the
 * state to Disconnected.
 */
package ixlevia.ui.homei

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.delay
import ixlevia.checker.ConnectStatusReporter
import ixlevia.dialog.AdapterItem
import ixlevia.storage.sharedpreferences.IntegerListType
import java.io.IOException

suspend fun MainFragment.addToRemoveList() {
    val removedEntries: ArrayList<Int> = viewModel.removedEntries
    var serverIds = ArrayList<Int?>()

    try {
        val preferencesManager = viewModel.preferences
        val serialized = preferencesManager.encryptedPrefs.getString("REMOVE_SERVERS", null)
        // A missing, blank or unparsable value leaves serverIds empty, so the write below then
        // stores only the new id.
        if (!serialized.isNullOrBlank()) {
            val loadedIds = Gson().fromJson<ArrayList<Int?>>(
                serialized,
                IntegerListType().getType()
            )
            if (loadedIds != null) {
                serverIds = loadedIds
            }
        }
    } catch (e: JsonParseException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    val currentItem = viewModel.removedItem.value
    if (currentItem != null) {
        // A null serverId goes into removedEntries as 0 but stays null in the saved list.
        removedEntries.add(currentItem.serverId ?: 0)
        serverIds.add(currentItem.serverId)
    }

    viewModel.preferences.putValue(
        viewModel.preferences.encryptedPrefs,
        "REMOVE_SERVERS",
        serverIds
    )

    val currentConfigs = viewModel.groupsData.value ?: emptyList()
    // Only AdapterItem.Child entries can match; any other item yields null and is always kept.
    val remainingConfigs = currentConfigs.filter { config ->
        removedEntries.none { serverId -> serverId == (config as? AdapterItem.Child)?.v2ray?.serverId }
    }
    viewModel.groupsData.value = remainingConfigs

    showStatusMessage("addToRemoveList")

    delay(100L)
    ConnectStatusReporter.reportConnectStatus(2, viewModel.configSource)
    if (isResumed) {
        refresh()
    } else {
        viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
    }
}
