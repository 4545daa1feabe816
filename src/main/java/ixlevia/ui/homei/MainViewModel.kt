/*
 * Holds the state of a VPN client's main screen and drives the steps from a fresh start to a
 * running tunnel. loadConfigs starts the check-in and plan requests, shows loading and calls
 * connectByType, which picks an address lookup by the stored connection mode. reportLog settles
 * which token to use (a pending key, an FCM token or the stored one) and hands it to startVpn,
 * which launches getServerWork. updateConfigs orders, filters and selects from a server list, and
 * selectConfig rewrites every entry's flags and the grouped list for the adapter. Results reach
 * the UI through LiveData fields, several of them second names for one object, while retryCount,
 * attempts and lastActionTime are plain counters read by the companion's helpers.
 */
package ixlevia.ui.homei

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import factory.PingOutputListener
import java.net.UnknownHostException
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.v2ray.GetConfigRes
import app.v2ray.V2rayConfig
import entity.checkin.CheckInResult
import ip.IpResult
import app.v2ray.GetPlanRes
import tokens.TokenResult
import ixlevia.base.AdCryptoHelper
import ixlevia.base.BaseViewModel
import ixlevia.checker.CrashReporter
import ixlevia.checker.OnceLiveData
import ixlevia.checker.stripDigitsAndSpaces
import ixlevia.dialog.AdapterItem
import ixlevia.dialog.V2rayAdapterModel
import ixlevia.network.base.LoadState
import ixlevia.network.repositories.ConfigRepository
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.database.DaoHolder
import ixlevia.storage.sharedpreferences.PreferencesStorage

class MainViewModel(
    val application: Application,
    val preferences: PreferencesStorage,
    val configRepository: ConfigRepositoryBase,
    val authRepository: ConfigRepository,
    val database: DaoHolder
) : BaseViewModel() {

    /**
     * The helpers take the model as a parameter, so they read and change its counters and LiveData
     * from outside the instance.
     */
    companion object {
        /** The expected installer, encrypted; the server decrypts it too (getServers' package name). */
        const val INSTALLER_NAME = "GZBYWnqNBkYfqUVC/imvTKPGWR2Or3JOws+zBnw9F6M="

        @JvmStatic
        fun handleError(model: MainViewModel, throwable: Throwable) {
            // Errors count only while no tunnel is up; once a state other than Disconnected is
            // set, every failure passed here is dropped.
            if (model.isDisconnected()) {
                val isUnknownHost = throwable is UnknownHostException
                val errorMessage = model.errorMessage
                val errorEvents = model.errorEvents
                // Other errors hide the loading state and are published only when retryCount is
                // exactly 2 before the increment: from 0, the first two are silent and the third
                // reaches errorEvents and errorMessage.
                if (!isUnknownHost) {
                    model.updateLoading(false)
                    if (model.retryCount == 2) {
                        errorEvents.setValue(throwable)
                        errorMessage.setValue(throwable)
                    }
                    model.retryCount++
                } else if (model.retryCount != 4) {
                    model.retryCount++
                    errorEvents.setValue(throwable)
                    errorMessage.setValue(throwable)
                }
            }
        }

        @JvmStatic
        fun retryConnect(model: MainViewModel) {
            // attempts rises on every call, so configs reload only on the first nine calls
            // (attempts 1 to 9); the tenth call and every later one do nothing.
            model.attempts++
            if (model.attempts < 10) {
                model.loadConfigs(false)
            }
        }

        @JvmStatic
        fun isInstalledBySource(context: Application): Boolean? {
            // Gives true when the installer matches the decrypted name, false when none is
            // recorded or it differs, and null when the lookup or decryption throws, so callers
            // can tell 'unknown' apart from 'no'.
            return try {
                val packageManager = context.packageManager
                @Suppress("DEPRECATION")
                val installerPackageName: String? = packageManager.getInstallerPackageName(context.packageName)

                if (installerPackageName != null) {
                    val targetPackageName = AdCryptoHelper.decryptWithAppName(
                        context,
                        INSTALLER_NAME
                    )

                    installerPackageName == targetPackageName
                } else {
                    false
                }
            } catch (ex: Exception) {
                CrashReporter.recordError(ex)
                null
            }
        }

        @JvmStatic
        fun getInstallerName(model: MainViewModel): String {
            return try {
                // API 30 and up read the installer from InstallSourceInfo; older releases fall
                // back to the deprecated getInstallerPackageName, and both map a missing installer
                // or any exception to "Unknown".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val packageManager = model.application.packageManager
                    val installSourceInfo = packageManager.getInstallSourceInfo(model.application.packageName)
                    installSourceInfo.installingPackageName ?: "Unknown"
                } else {
                    val packageManager = model.application.packageManager
                    @Suppress("DEPRECATION")
                    packageManager.getInstallerPackageName(model.application.packageName) ?: "Unknown"
                }
            } catch (ex: Exception) {
                "Unknown"
            }
        }

        @JvmStatic
        fun groupConfigs(items: ArrayList<V2rayConfig>): ArrayList<AdapterItem> {
            // A LinkedHashMap keeps groups in the order their first entry appears in items, so the
            // adapter shows them in server-list order.
            val groupedMap = LinkedHashMap<String?, MutableList<V2rayConfig>>()
            for (item in items) {
                val name = item.name
                // Entries are grouped by the key stripDigitsAndSpaces gives for the name; all
                // entries with a null name share the null key.
                val cleanName = if (name != null) stripDigitsAndSpaces(name) else null

                val list = groupedMap.getOrPut(cleanName) { ArrayList() }
                list.add(item)
            }

            val parents = ArrayList<AdapterItem.Parent>(groupedMap.size)
            for ((key, value) in groupedMap) {
                // For the null key toString() yields the text "null", which then becomes that
                // group's name.
                val groupName = key.toString()
                // The group's flag comes from its first entry only, or "" when that entry has no
                // flag.
                val groupType = value.firstOrNull()?.flag ?: ""

                val adapterModel = V2rayAdapterModel(value, groupName, groupType)
                // A group shows as selected when any one of its entries is selected.
                val isSelected = value.any { it.selected == true }

                parents.add(AdapterItem.Parent(adapterModel, isSelected))
            }

            val result = ArrayList<AdapterItem>()
            for (parent in parents) {
                val children = parent.model.v2ray.map { AdapterItem.Child(it) }
                // Each group item is followed by its entries, the order the adapter reads them in.
                result.addAll(listOf(parent) + children)
            }

            return result
        }
    }

    /**
     * Set only by startVpn in this class; while true, later startVpn calls return at once.
     */
    var ready: Boolean = false
    var starting: Boolean = false
    /**
     * Counted and compared by handleError (the thresholds 2 and 4).
     */
    var retryCount: Int = 0
    /**
     * Counted by retryConnect, which stops reloading once it reaches 10.
     */
    var attempts: Int = 0
    /**
     * Time of the last accepted connectByType call in milliseconds, used for its one-second
     * debounce.
     */
    var lastActionTime: Long = 0L
    var selectedIndex: Int = 0
    var job: Job? = null
    var connecting: Boolean = false
    /**
     * Set by reportLog while an FCM token is awaited and cleared on every other path;
     * handleVpnState(false) uses it as the loading flag.
     */
    var forceRefresh: Boolean = false
    /**
     * Set by deselectAll; once true, selectConfig clears isPremiumServerV on every entry it
     * copies.
     */
    var forcedOff: Boolean = false

    val configsData: MutableLiveData<List<V2rayConfig>?> = MutableLiveData()
    /**
     * The same LiveData object as configsData, not a copy, so a value set through either name is
     * seen through both; the other paired fields below work the same way.
     */
    val configs: MutableLiveData<List<V2rayConfig>?> = configsData
    val groupsData: MutableLiveData<List<AdapterItem>> = MutableLiveData()
    val groups: MutableLiveData<List<AdapterItem>> = groupsData
    val filteredConfigs: MutableLiveData<List<V2rayConfig>?> = MutableLiveData()
    val filteredConfigsLive: MutableLiveData<List<V2rayConfig>?> = filteredConfigs
    val configSource: ConfigRepositoryBase = configRepository
    val selectedItems: ArrayList<V2rayConfig> = ArrayList()
    val selectedConfig: MutableLiveData<V2rayConfig?> = MutableLiveData()
    val selectedConfigLive: MutableLiveData<V2rayConfig?> = selectedConfig
    val connectEvents: OnceLiveData<Any> = OnceLiveData()
    val connectEventsLive: OnceLiveData<Any> = connectEvents
    val statusEvents: OnceLiveData<CheckInResult> = OnceLiveData()
    val statusEventsLive: OnceLiveData<CheckInResult> = statusEvents
    val loading: MutableLiveData<IpResult?> = MutableLiveData()
    val loadingLive: MutableLiveData<IpResult?> = loading

    val connectionState: MutableLiveData<ConnectionState> = MutableLiveData()
    val connectionStateLive: MutableLiveData<ConnectionState> = connectionState

    val errors: OnceLiveData<Throwable> = OnceLiveData()
    val errorsLive: OnceLiveData<Throwable> = errors
    val errorEvents: OnceLiveData<Throwable?> = OnceLiveData()
    val pending: MutableLiveData<Boolean> = MutableLiveData()
    val statusMessage: MutableLiveData<GetPlanRes> = MutableLiveData()
    val statusMessageLive: MutableLiveData<GetPlanRes> = statusMessage
    val account: MutableLiveData<GetConfigRes> = MutableLiveData()
    val accountLive: MutableLiveData<GetConfigRes> = account
    val errorMessage: MutableLiveData<Throwable> = MutableLiveData()
    val errorMessageLive: MutableLiveData<Throwable> = errorMessage
    val items: MutableLiveData<List<Any>> = MutableLiveData()
    val itemsLive: MutableLiveData<List<Any>> = items
    val events: MutableLiveData<Any> = MutableLiveData()
    val eventLog: MutableLiveData<Any> = MutableLiveData()
    val running: MutableLiveData<Boolean?> = MutableLiveData()
    val runningLive: MutableLiveData<Boolean?> = running
    val connectionInfo: MutableLiveData<Any> = MutableLiveData()
    val connectionInfoLive: MutableLiveData<Any> = connectionInfo
    var currentConfigName: String? = ""
    var firstLaunch: Boolean = true
    val ipInfo: MutableLiveData<Any> = MutableLiveData()
    val autoStart: MutableLiveData<Boolean> = MutableLiveData()
    val offline = MutableLiveData(false)
    val configLoading = MutableLiveData<LoadState>()
    var fetchingServers: Boolean = false
    val installerName: String = INSTALLER_NAME
    /** Server ids the user removed from the list, and the server being removed. */
    val removedEntries = ArrayList<Int>()
    val removedItem = MutableLiveData<V2rayConfig?>()
    /** The Play Integrity token the activity received; MainYashaActivityBridge stores it. */
    val tokenResult = MutableLiveData<TokenResult>()

    /**
     * A random UUID is written under "token_t" only when getTokenT() gives null or an empty
     * string, so an existing token survives every later construction.
     */
    init {
        val storedToken = preferences.getTokenT()
        if (storedToken.isNullOrEmpty()) {
            val generatedToken = UUID.randomUUID().toString()
            preferences.putValue(preferences.prefs, "token_t", generatedToken)
        }
    }

    var initialized: Boolean = true
    var shuffledConfigs: ArrayList<V2rayConfig> = ArrayList()
    var pendingConfigKey: String = ""
    var lastLog: String = ""
    val listener: VpnStateReceiver = VpnStateReceiver(this)

    /**
     * Connected, Connecting, Disconnected and FullConnected compare by their type text, so two
     * Connected("x") instances are equal.
     */
    sealed class ConnectionState {
        class Connected(val type: String) : ConnectionState() {
            override fun toString(): String {
                return "Connected(type=$type)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Connected) return false
                return type == other.type
            }

            override fun hashCode(): Int {
                return type.hashCode()
            }
        }

        class Connecting(val type: String) : ConnectionState() {
            override fun toString(): String {
                return "Connecting(type=$type)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Connecting) return false
                return type == other.type
            }

            override fun hashCode(): Int {
                return type.hashCode()
            }
        }

        class Disconnected(val type: String) : ConnectionState() {
            override fun toString(): String {
                return "Disconnected(type=$type)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Disconnected) return false
                return type == other.type
            }

            override fun hashCode(): Int {
                return type.hashCode()
            }
        }

        // Idle and Error keep identity equality: two separate Idle() instances are not equal.
        class Idle : ConnectionState()
        class FullConnected(val type: String) : ConnectionState() {
            override fun toString(): String {
                return "FullConnected(type=$type)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FullConnected) return false
                return type == other.type
            }

            override fun hashCode(): Int {
                return type.hashCode()
            }
        }

        class Error : ConnectionState()

    }

    fun refresh() {
        loadConfigs(false)
    }

    /**
     * true runs loginDelay in a coroutine; false only updates the loading flag.
     */
    fun handleVpnState(state: Boolean) {
        if (state) {
            viewModelScope.launch { loginDelay(this@MainViewModel) }
        } else {
            val configRes = account.getValue()
            val androidConfig = configRes?.android
            // The loading flag is false when the account's android config sets showLoading to
            // false; otherwise it follows forceRefresh, e.g. true while an FCM token is still
            // awaited.
            val showLoading = if (androidConfig != null && androidConfig.showLoading == false) false else forceRefresh
            updateLoading(showLoading)
        }
    }

    fun fetchConfig(caller: String, autoConnect: Boolean) {
        val isConnected = preferences.isConnected()
        // The config is fetched before a session connects (the connect needs it), not again while
        // one is connected, when the IP lookups see the tunnel's address.
        if (isConnected == true) {
            return
        }

        // Failures in getAppConfig go to ReadFromLocalErrorHandler rather than cancelling the
        // scope, and the job is kept in jobs.
        val configJob = viewModelScope.launch(
            ReadFromLocalErrorHandler(this)
        ) { getAppConfig(this@MainViewModel, autoConnect) }

        jobs.add(configJob)
    }

    /**
     * The returns inside run leave reportLog itself, so the FCM request below is reached only when
     * pendingConfigKey is empty and the account's android config has useFcmToken set to true.
     */
    fun reportLog(log: String, isCallback: Boolean?) {
        lastLog = log

        run {
            // With no pending key and no account (or useFcmToken not true), the VPN starts at once
            // with the stored token.
            if (pendingConfigKey.isEmpty()) {
                val configRes = account.getValue()
                val androidConfig = configRes?.android
                if (configRes == null || androidConfig?.useFcmToken != true) {
                    forceRefresh = false
                    startVpn(log, isCallback, preferences.getTokenT().toString())
                    return
                }
            }

            // With a pending key it is registered with FCM when useFcmToken is on; otherwise the
            // VPN starts with the stored token, and either way the method ends here.
            if (pendingConfigKey.isNotEmpty()) {
                forceRefresh = false
                val configRes = account.getValue()
                val androidConfig = configRes?.android
                if (configRes != null && androidConfig?.useFcmToken == true) {
                    val key = pendingConfigKey

                    // The key is copied into a local before the launch so the coroutine uses the
                    // value present now.
                    viewModelScope.launch(
                        ModelExceptionHandler(this)
                    ) { registerFcmCoroutine(this@MainViewModel, key) }
                    return
                }

                forceRefresh = false
                startVpn(log, isCallback, preferences.getTokenT().toString())
                return
            }
        }

        // Marks an FCM token as awaited; startWithoutFcmToken and the paths above set it back to
        // false.
        forceRefresh = true

        // Success passes the token to ReportLogHandler; failure and cancellation both fall back to
        // the stored token, so each outcome leads to a start attempt.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { ReportLogHandler(this, isCallback, log)(it) }
            .addOnFailureListener { startWithoutFcmToken(log, isCallback) }
            .addOnCanceledListener { startWithoutFcmToken(log, isCallback) }
    }

    fun connectByType(
        autoSelect: Boolean,
        isCallback: Boolean?,
        shouldFetchFresh: Boolean
    ) {
        val now = System.currentTimeMillis()
        // Calls within one second of the last accepted one are ignored without moving
        // lastActionTime: accepted at 5000, a call at 5600 is dropped (600 < 1000) and one at 6100
        // runs (1100).
        if (now - lastActionTime < 1000L) {
            return
        }
        lastActionTime = now

        // Without a fresh fetch mode 0 uses fetchIp, 1 internalIpCoroutine and 2 loadInternalIp; a
        // missing config or any other mode falls to connectDefault below.
        if (!shouldFetchFresh) {
            val key = preferences.getConfig()?.connectionMode
            if (key != null && key == 0) {
                connectDefault(isCallback, autoSelect)
                return
            }
            if (key != null && key == 1) {
                viewModelScope.launch(
                    IpbErrorHandler(autoSelect, this)
                ) { internalIpCoroutine(autoSelect, isCallback) }
                return
            }
            if (key != null && key == 2) {
                viewModelScope.launch(
                    InternalIpErrorHandler(autoSelect, this)
                ) { loadInternalIp(autoSelect, isCallback) }
                return
            }
        } else {
            // With a fresh fetch mode 2 uses loadOutgoingIp instead of loadInternalIp, and mode 0,
            // a missing config or any other mode reaches connectDefault.
            val key = preferences.getConfig()?.connectionMode
            if (key != null && key == 0) {
                // Fall through (do nothing here)
            } else {
                if (key != null && key == 1) {
                    viewModelScope.launch(
                        IpbErrorHandler(autoSelect, this)
                    ) { internalIpCoroutine(autoSelect, isCallback) }
                    return
                }
                if (key != null && key == 2) {
                    viewModelScope.launch(
                        GetIpErrorHandler(autoSelect, this)
                    ) { loadOutgoingIp(this@MainViewModel, autoSelect, isCallback) }
                    return
                }
            }
        }

        connectDefault(isCallback, autoSelect)
    }

    fun connectDefault(isCallback: Boolean?, autoSelect: Boolean) {
        // Errors in fetchIp go to IpErrorHandler, which is given autoSelect.
        viewModelScope.launch(
            IpErrorHandler(autoSelect, this)
        ) { fetchIp(this@MainViewModel, autoSelect, isCallback) }
    }

    fun startVpn(log: String, isCallback: Boolean?, token: String) {
        val configRes = account.getValue()
        val androidConfig = configRes?.android
        // When the account requires a user token and none is stored, nothing starts and starting
        // stays as it was.
        if (configRes != null && androidConfig?.requireUserToken == true && preferences.getToken() == null) {
            return
        }

        // starting is set before the launch and nothing in this method resets it, so a second call
        // returns here.
        if (starting) {
            return
        }

        starting = true

        // The loading state is shown only for callback-driven starts or when autoStart holds true.
        if (isCallback == true || autoStart.getValue() == true) {
            updateLoading(true)
        }

        viewModelScope.launch(
            ServerErrorHandler(this)
        ) { getServerWork(token) }
    }

    fun loadConfigs(forceReload: Boolean) {
        val appConfig = preferences.getConfig()
        // clearAll runs in its own coroutine and is not awaited, so the loads below can run before
        // the table is cleared.
        if (appConfig?.clearStorage == true) {
            viewModelScope.launch { database.dao.clearAll() }
        }

        // Check-in is collected first and the plan request runs after it in the same coroutine;
        // failures go to SilentErrorHandler.
        val loadJob = viewModelScope.launch(
            SilentErrorHandler(CoroutineExceptionHandler)
        ) {
            collectCheckIn(this@MainViewModel)
            GetPlanCoroutine(this@MainViewModel).run()
        }
        jobs.add(loadJob)

        updateLoading(true)
        // forceReload is passed as both isCallback and shouldFetchFresh, while autoSelect is
        // always true here.
        connectByType(true, forceReload, forceReload)

        viewModelScope.launch { initApisCoroutine(this@MainViewModel) }
    }

    fun setConnectionState(state: ConnectionState) {
        // postValue can be called from any thread; several posts before the main thread runs
        // deliver only the last state.
        connectionState.postValue(state)
    }

    fun deselectAll() {
        // Stays set after this call, so every later selectConfig also clears the premium flag.
        forcedOff = true
        val currentConfigs = configsData.getValue()
        var updatedConfigs: ArrayList<V2rayConfig>? = null
        if (currentConfigs != null) {
            updatedConfigs = ArrayList(currentConfigs.size)
            for (config in currentConfigs) {
                // Every entry is copied with isPremiumServerV false, leaving the stored list's
                // entries unchanged.
                val updatedConfig = config.copy(isPremiumServerV = false)
                updatedConfigs.add(updatedConfig)
            }
            groupsData.postValue(groupConfigs(updatedConfigs))
        }
        // setValue needs the main thread; when no list was loaded, configsData is set to null and
        // groups are left as they are.
        configsData.setValue(updatedConfigs)
    }

    fun selectConfig(
        selectedConfig: V2rayConfig?,
        autoPing: Boolean?,
        saveConnected: Boolean?,
        name: String
    ) {
        // toString() turns a null selection or null name into the text "null", which updateConfigs
        // later looks up as a name.
        currentConfigName = selectedConfig?.name.toString()
        val currentList = configsData.getValue()
        var newList: ArrayList<V2rayConfig>? = null
        if (currentList != null) {
            newList = ArrayList(currentList.size)
            for (item in currentList) {
                val status = statusEventsLive.getValue()
                val copied = item.copy(
                    isPremiumServerV = if (status != null && status.check == true || forcedOff) false else item.isPremiumServerV,
                    selected = item.name == selectedConfig?.name
                )
                newList.add(copied)
            }
            groupsData.postValue(groupConfigs(newList))
        }
        configsData.setValue(newList)
        this.selectedConfig.setValue(selectedConfig)
        preferences.putValue(preferences.prefs, "CURRENT_CONFIG", selectedConfig)
        if (saveConnected == true) {
            preferences.putValue(preferences.prefs, "CONNECTED_CONFIG", selectedConfig)
        }
        // autoPing true stops after the list and preferences are updated, skipping the
        // type-specific setup.
        if (autoPing == true) {
            return
        }
        // Only the types "v2ray" and "ssh" start extra work; any other type is selected without
        // it.
        if (selectedConfig?.type == "v2ray") {
            viewModelScope.launch { clearStorage(selectedConfig, this@MainViewModel) }
        }
        if (selectedConfig?.type == "ssh") {
            viewModelScope.launch { addSsh(selectedConfig, this@MainViewModel) }
        }
    }

    fun updateConfigs(items: List<V2rayConfig>?) {
        val baseList = ArrayList<V2rayConfig>()

        if (items != null) {
            // Maps each cleaned name to the index of its first entry: for "DE 1", "US 1", "DE 2" a
            // key for DE maps to 0 and one for US to 1, and the later DE entry is not put.
            val indexMap = LinkedHashMap<String?, Int>()
            for ((index, item) in items.withIndex()) {
                val name = item.name
                if (name != null) {
                    val cleanName = stripDigitsAndSpaces(name)
                    indexMap.putIfAbsent(cleanName, index)
                }
            }

            // ServerOrderComparator gets this index map as its only input.
            var sortedList = items.sortedWith(ServerOrderComparator(indexMap))

            // Only lists of five or more are touched: with six entries the first four are shuffled
            // among themselves and the last two keep their order.
            if (sortedList.size > 4) {
                val configRes = account.getValue()
                val androidConfig = configRes?.android
                if (configRes != null && androidConfig?.shuffleTopServers == true) {
                    val topList = sortedList.subList(0, 4).toMutableList()
                    topList.shuffle()
                    baseList.addAll(topList)
                    sortedList = sortedList.subList(4, sortedList.size)
                }
            }
            baseList.addAll(sortedList)
        }

        val currentConfig = preferences.getConfig()
        val finalList: List<V2rayConfig>
        // Both branches keep only entries whose status is true; inactive entries were already
        // counted among the shuffled top four, so fewer than four active ones may end up on top.
        if (currentConfig?.sortServers == true) {
            val activeList = ArrayList<V2rayConfig>()
            for (item in baseList) {
                if (item.status == true) {
                    activeList.add(item)
                }
            }
            finalList = activeList.sortedWith(LocaleAwareComparator(this))
        } else {
            val activeList = ArrayList<V2rayConfig>()
            for (item in baseList) {
                if (item.status == true) {
                    activeList.add(item)
                }
            }
            finalList = activeList
        }

        // Set before the lookups below, which read the filtered list back from configsData.
        configsData.setValue(finalList)

        val configName = currentConfigName
        var preferredConfig: V2rayConfig? = null
        // The remembered name is tried first, then the first entry; an empty list leaves the
        // selection unchanged.
        if (configName != null) {
            preferredConfig = configsData.getValue()?.find { it.name == configName }
        }

        if (preferredConfig == null) {
            preferredConfig = configsData.getValue()?.firstOrNull()
        }

        if (preferredConfig != null) {
            // The name argument is "1" followed by the entry's name, and autoPing false lets
            // selectConfig start the type-specific setup.
            val typeStr = "1" + preferredConfig.name
            selectConfig(preferredConfig, false, false, typeStr)
        } else {
            preferredConfig = configsData.getValue()?.firstOrNull()
            if (preferredConfig != null) {
                val typeStr = "2" + preferredConfig.name
                selectConfig(preferredConfig, false, false, typeStr)
            }
        }

        // Publishes again whatever selection ended up current.
        val selected = selectedConfig.getValue()
        // copy() publishes a new instance, so observers get a fresh value even when the selection
        // did not change.
        selectedConfig.setValue(
            if (selected != null) selected.copy() else null
        )

        // The random order is rebuilt from the final list and the index returns to 0 on every
        // update.
        selectedIndex = 0
        shuffledConfigs = ArrayList()

        val rawList = configsData.getValue()
        var shuffledList: List<V2rayConfig>? = null
        if (rawList != null) {
            shuffledList = rawList.shuffled()
        }
        if (shuffledList == null) {
            shuffledList = ArrayList()
        }
        shuffledConfigs.addAll(shuffledList)
    }

    /** The FCM token could not be had: the VPN starts with the stored token. */
    fun startWithoutFcmToken(log: String, isCallback: Boolean?) {
        forceRefresh = false
        startVpn(log, isCallback, preferences.getTokenT().toString())
    }

    /**
     * setValue needs the main thread.
     */
    fun setOffline(value: Boolean) = offline.setValue(value)

    /** No tunnel is up: the state is Disconnected, or still empty before the tunnel first reports. */
    fun isDisconnected(): Boolean = connectionState.value.let { it == null || it is ConnectionState.Disconnected }

    /** Reports a connect that did not come up within [millis] ms. */
    fun reportTimeout(millis: String) = CrashReporter.recordError(Throwable("Connect timeout=>$millis"))

    /** Looks the public address up anew (the IP row shows the result). */
    fun refreshIp(autoSelect: Boolean, isCallback: Boolean?, fetchFresh: Boolean) = connectByType(autoSelect, isCallback, fetchFresh)

    /** The startup fetch after the token is in: loads the configs. */
    fun startupFetch() = loadConfigs(false)

    /**
     * The class body is empty; any behaviour comes only from what PingOutputListener itself
     * declares.
     */
    class ViewModelFactory : PingOutputListener
}
