package ixlevia.network.repositories

import account.AccountInfoRequest
import app.addlog.AddLogRequest
import ads.AdLogEntry
import ads.AdsClickEvent
import android.content.Context
import app.providers.ApiService
import app.request.AddBaseUrlReq
import device.ActiveDeviceRequest
import device.UpdateDeviceRequest
import kotlinx.coroutines.flow.Flow
import monitoring.PingRequest
import monitoring.UserUsageRequest
import purchase.PurchaseRequest
import report.ServerStatus
import app.network.model.GlobalRequest
import app.v2ray.ConfigRequest
import app.v2ray.GetServerReq
import app.v2ray.UpdateServerRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.NetworkUtils
import ixlevia.network.base.BaseRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage
import java.util.Locale

/**
 * Each operation returns a Flow built by BaseRepository.toFlow from a suspend block, typed as
 * Flow<*>.
 */
abstract class ConfigRepository : BaseRepository() {
    abstract suspend fun activeDevice(request: ActiveDeviceRequest): Flow<*>

    abstract suspend fun addLog(request: AddLogRequest): Flow<*>

    abstract suspend fun adClick(request: AdsClickEvent): Flow<*>

    abstract suspend fun fetchConfig(request: ConfigRequest): Flow<*>

    abstract suspend fun getAccountInfo(request: AccountInfoRequest): Flow<*>

    abstract suspend fun getAdConfig(): Flow<*>

    abstract suspend fun getAdSettings(): Flow<*>

    abstract suspend fun getLocationInfo(): Flow<*>

    abstract suspend fun getMyPurchase(): Flow<*>

    abstract suspend fun getNotifications(): Flow<*>

    abstract suspend fun getPing(): Flow<*>

    abstract suspend fun getPlan(): Flow<*>

    /**
     * Every parameter is nullable and is forwarded into GetServerReq without defaults.
     */
    abstract suspend fun getServers(
        trafficPosition: Int?,
        isDebug: Boolean?,
        packageName: String?,
        allServersPosition: String?,
    ): Flow<*>

    abstract suspend fun getTermsInfo(): Flow<*>

    abstract suspend fun getTrafficInfo(): Flow<*>

    abstract suspend fun adLog(request: AdLogEntry): Flow<*>

    abstract suspend fun updateServer(request: UpdateServerRequest): Flow<*>

    abstract suspend fun updateServerInfo(request: AddBaseUrlReq): Flow<*>

    abstract suspend fun updateDevice(request: UpdateDeviceRequest): Flow<*>

    abstract suspend fun submitPurchase(request: PurchaseRequest): Flow<*>

    abstract suspend fun getUsageReport(request: ServerStatus): Flow<*>

    abstract suspend fun userUsage(request: UserUsageRequest): Flow<*>

    /**
     * ctx and preferences are public because the coroutine classes read them to build clients and
     * requests.
     */
    class ConfigRepositoryImpl(
        val client: ApiService,
        val ctx: Context,
        val preferences: PreferencesStorage,
    ) : ConfigRepository() {

        // The caller's request is changed in place. Its method and languageCode are overwritten
        // before sending, so reusing the object keeps these values.
        override suspend fun activeDevice(request: ActiveDeviceRequest): Flow<*> {
            request.method = "servers/public/addlogv9"
            // The language comes from the JVM default locale at call time, for example "en", not
            // from any stored setting.
            request.languageCode = Locale.getDefault().language
            return toFlow(ActiveDeviceCoroutine(this, request))
        }

        // Only languageCode is set here, and the work goes through ReportErrorCoroutine rather
        // than AdLogCoroutine.
        override suspend fun adLog(request: AdLogEntry): Flow<*> {
            request.languageCode = "servers/public/ertreerfsefwe"
            return toFlow(ReportErrorCoroutine(this, request))
        }

        // This uses the same method path as activeDevice. Only the coroutine that performs the
        // call differs.
        override suspend fun addLog(request: AddLogRequest): Flow<*> {
            request.method = "servers/public/addlogv9"
            request.languageCode = Locale.getDefault().language
            return toFlow(AddLogCoroutine(this, request))
        }

        override suspend fun adClick(request: AdsClickEvent): Flow<*> {
            request.method = "servers/public/adsclick"
            request.languageCode = Locale.getDefault().language
            return toFlow(AdClickCoroutine(this, request))
        }

        override suspend fun getAdConfig(): Flow<*> {
            return toFlow(GetAdConfigCoroutine(this))
        }

        override suspend fun getAdSettings(): Flow<*> {
            return toFlow(GetAdSettingsCoroutine(this))
        }

        override suspend fun updateServer(request: UpdateServerRequest): Flow<*> {
            request.method = "servers/public/updateserver"
            request.languageCode = Locale.getDefault().language
            return toFlow(UpdateServerCoroutine(this, request))
        }

        // This shares the method path with updateServer but takes an AddBaseUrlReq.
        override suspend fun updateServerInfo(request: AddBaseUrlReq): Flow<*> {
            request.method = "servers/public/updateserver"
            request.languageCode = Locale.getDefault().language
            return toFlow(UpdateServerInfoCoroutine(this, request))
        }

        // This builds a new request through copyWith rather than changing the caller's object. The
        // fixed 23 matches the value passed in getServers.
        override suspend fun fetchConfig(request: ConfigRequest): Flow<*> {
            val lang = Locale.getDefault().language
            val androidId = AdCryptoHelper.getAndroidIdToken(ctx)
            return toFlow(FetchConfigCoroutine(this, request.copyWith(23, androidId, lang)))
        }

        override suspend fun getNotifications(): Flow<*> {
            return toFlow(GetNotificationsCoroutine(this))
        }

        override suspend fun getTermsInfo(): Flow<*> {
            return toFlow(GetTermsInfoCoroutine(this))
        }

        override suspend fun getTrafficInfo(): Flow<*> {
            return toFlow(GetTrafficInfoCoroutine(this))
        }

        override suspend fun getLocationInfo(): Flow<*> {
            return toFlow(GetLocationInfoCoroutine(this))
        }

        // A fresh GlobalRequest is made on each call, so no state carries over between getPlan
        // calls.
        override suspend fun getPlan(): Flow<*> {
            val request = GlobalRequest(0)
            request.method = "servers/public/getplanv2"
            request.languageCode = Locale.getDefault().language
            return toFlow(GetPlanCoroutine(this, request))
        }

        override suspend fun getServers(
            trafficPosition: Int?,
            isDebug: Boolean?,
            packageName: String?,
            allServersPosition: String?,
        ): Flow<*> {
            // describeNetwork reads both the context and preferences, and its result is sent as
            // the request's first field.
            val deviceId = NetworkUtils.describeNetwork(ctx, preferences)
            val ipInfo = preferences.userIp
            // If no IP info is stored, ip is null and is sent as null.
            val ip = ipInfo?.ip
            val androidId = AdCryptoHelper.getAndroidIdToken(ctx)
            // packageName passes through decryptWithAppName before it is sent. The Android ID
            // token is fetched again on every call.
            val serverRequest = GetServerReq(deviceId, ip, 23, trafficPosition, androidId, isDebug, AdCryptoHelper.decryptWithAppName(ctx, packageName))
            serverRequest.method = "servers/public/configv4"
            serverRequest.languageCode = Locale.getDefault().language
            // Unlike most methods, the server list call is handed to GetServersTask along with
            // allServersPosition.
            return toFlow(GetServersTask(allServersPosition, serverRequest, this))
        }

        override suspend fun getPing(): Flow<*> {
            // All three fields start as null. Only method and languageCode are filled in.
            val request = PingRequest(null, null, null)
            request.method = "servers/public/getping"
            request.languageCode = Locale.getDefault().language
            return toFlow(GetPingCoroutine(this, request))
        }

        override suspend fun submitPurchase(request: PurchaseRequest): Flow<*> {
            return toFlow(SubmitPurchaseCoroutine(this, request))
        }

        override suspend fun getUsageReport(request: ServerStatus): Flow<*> {
            val androidId = AdCryptoHelper.getAndroidIdToken(ctx)
            // toString on a null value gives the text "null", so a missing IP or ISP is sent as
            // that string rather than as null.
            val ip = preferences.userIp?.ip.toString()
            val provider = preferences.userIp?.isp.toString()
            val type = NetworkUtils.describeNetwork(ctx, preferences)
            // This passes a copy with the device fields added, leaving the caller's ServerStatus
            // unchanged.
            return toFlow(GetUsageReportCoroutine(this, request.copyWith(ip, provider, type, androidId)))
        }

        override suspend fun userUsage(request: UserUsageRequest): Flow<*> {
            return toFlow(UserUsageCoroutine(this, request))
        }

        // The path is under auth, while the rest of this class uses public paths.
        override suspend fun getMyPurchase(): Flow<*> {
            val request = GlobalRequest(0)
            request.method = "servers/public/auth/getmypurchasev2"
            request.languageCode = Locale.getDefault().language
            return toFlow(GetMyPurchaseCoroutine(this, request))
        }

        // The request is changed in place, as in activeDevice.
        override suspend fun updateDevice(request: UpdateDeviceRequest): Flow<*> {
            request.method = "servers/public/updatedevice"
            request.languageCode = Locale.getDefault().language
            return toFlow(UpdateDeviceCoroutine(this, request))
        }

        override suspend fun getAccountInfo(request: AccountInfoRequest): Flow<*> {
            return toFlow(GetAccountInfoCoroutine(this, request))
        }
    }
}
