/*
 * Declares the app's server operations as suspend functions that each return a Flow, and
 * implements them in Impl by preparing a request and handing a suspend block to toFlow. Most
 * methods first stamp the request with an endpoint path and the default locale's language code.
 * Some also add the Android id token, the stored user IP or ISP, or a network description. The
 * network work itself lives in separate callable classes or functions that receive the Impl, which
 * reads its context and preferences.
 */
package ixlevia.network.repositories

import app.network.model.UpdateRealityRequest
import app.addlog.AddLogRequest
import analytics.AdLogEntry
import analytics.AdsClickEvent
import android.content.Context
import app.providers.ApiService
import app.request.AddBaseUrlReq
import app.network.model.ActivateDevice
import app.network.model.UpdateDeviceRequest
import kotlinx.coroutines.flow.Flow
import app.network.model.UserUsageRequest
import app.network.model.FcmRegistration
import app.network.model.ServerStatus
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
 * Every operation is a suspend function returning Flow<*>, so callers must cast the emitted values
 * themselves.
 */
abstract class ConfigRepositoryBase : BaseRepository() {
    abstract suspend fun activeDevice(device: ActivateDevice): Flow<*>

    abstract suspend fun addLog(request: AddLogRequest): Flow<*>

    abstract suspend fun adClick(request: AdsClickEvent): Flow<*>

    abstract suspend fun fetchConfig(request: ConfigRequest): Flow<*>

    abstract suspend fun updateReality(request: UpdateRealityRequest): Flow<*>

    abstract suspend fun getIpStatus(): Flow<*>

    abstract suspend fun getIpAddressInfo(): Flow<*>

    abstract suspend fun getIp(): Flow<*>

    abstract suspend fun getIpInfo(): Flow<*>

    abstract suspend fun checkInternetConnection(): Flow<*>

    abstract suspend fun getMyPurchase(): Flow<*>

    abstract suspend fun checkStatus(): Flow<*>

    abstract suspend fun getPing(): Flow<*>

    abstract suspend fun getPlan(): Flow<*>

    /**
     * All four parameters are nullable; Impl passes token through as given and uses an empty
     * string when packageName is null.
     */
    abstract suspend fun getServers(
        serverId: Int?,
        isDebug: Boolean?,
        packageName: String?,
        token: String?,
    ): Flow<*>

    abstract suspend fun getIpAddressString(): Flow<*>

    abstract suspend fun getOutgoingIp(): Flow<*>

    abstract suspend fun reportError(request: AdLogEntry): Flow<*>

    abstract suspend fun updateServer(request: UpdateServerRequest): Flow<*>

    abstract suspend fun updateServerInfo(request: AddBaseUrlReq): Flow<*>

    abstract suspend fun updateDevice(request: UpdateDeviceRequest): Flow<*>

    abstract suspend fun registerFcmToken(request: FcmRegistration): Flow<*>

    abstract suspend fun sendServerStatus(request: ServerStatus): Flow<*>

    abstract suspend fun callUserUsage(request: UserUsageRequest): Flow<*>

    /**
     * context and preferences are public because the coroutine classes read them to build clients and
     * requests.
     */
    class Impl(
        val client: ApiService,
        val context: Context,
        val preferences: PreferencesStorage,
    ) : ConfigRepositoryBase() {

        // Mutates the caller's ActivateDevice in place, so a reused object keeps these values; for
        // example, a default locale of en-US puts "en" in languageCode.
        override suspend fun activeDevice(device: ActivateDevice): Flow<*> {
            device.method = "servers/public/activatedevice"
            device.languageCode = Locale.getDefault().language
            return toFlow(ActiveDeviceCoroutine(this, device))
        }

        // Only method is set here, and the work goes through AdLogContinuation rather than
        // AdLogCoroutine.
        override suspend fun reportError(request: AdLogEntry): Flow<*> {
            request.setMethod("servers/public/ertreerfsefwe")
            return toFlow(AdLogContinuation(this, request))
        }

        // addLog and adClick set path and language through setters on the request before wrapping,
        // while adClick runs adsClick in an inline lambda instead of a dedicated class.
        override suspend fun addLog(request: AddLogRequest): Flow<*> {
            request.setMethod("servers/public/addlogv9")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow(AddLogContinuation(this, request))
        }

        override suspend fun adClick(request: AdsClickEvent): Flow<*> {
            request.setMethod("servers/public/adsclick")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow { adsClick(request) }
        }

        // These four IP lookups take no arguments and do no request preparation; each just wraps
        // its own call.
        override suspend fun getIpStatus(): Flow<*> {
            return toFlow { checkIn() }
        }

        override suspend fun getIpAddressInfo(): Flow<*> {
            return toFlow { fetchIpAddressInfo() }
        }

        override suspend fun getIp(): Flow<*> {
            return toFlow { checkIp() }
        }

        override suspend fun getIpInfo(): Flow<*> {
            return toFlow { getInternalIp() }
        }

        override suspend fun updateServer(request: UpdateServerRequest): Flow<*> {
            // updateServer and updateServerInfo use the same path string on different request
            // types, through differently named setters.
            request.selectUpdateServer("servers/public/updateserver")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow { updateServerCall(this, request) }
        }

        override suspend fun updateServerInfo(request: AddBaseUrlReq): Flow<*> {
            request.setUpdateServerMethod("servers/public/updateserver")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow { getAddBaseUrlContinuation(this, request) }
        }

        // Unlike most methods, this one does not mutate the incoming request; it passes the result
        // of ConfigRequest.copyWith with the constant 23, the Android id token and the language
        // code.
        override suspend fun fetchConfig(request: ConfigRequest): Flow<*> {
            val lang = Locale.getDefault().language
            val androidId = AdCryptoHelper.getAndroidIdToken(context)
            return toFlow(ConfigContinuation(this, ConfigRequest.copyWith(request, 23, androidId, lang)))
        }

        // checkStatus and getIpAddressString each send a fresh GlobalRequest with no path or
        // language set.
        override suspend fun checkStatus(): Flow<*> {
            return toFlow { checkStatusCall(GlobalRequest()) }
        }

        override suspend fun getIpAddressString(): Flow<*> {
            return toFlow { checkIpLocal(GlobalRequest()) }
        }

        override suspend fun getOutgoingIp(): Flow<*> {
            return toFlow { fetchOutgoingIp() }
        }

        // This goes through getPingCall with the repository, which is a different route from
        // getPing below, which uses AppPingContinuation and a prepared request.
        override suspend fun checkInternetConnection(): Flow<*> {
            return toFlow { getPingCall(this) }
        }

        override suspend fun getPlan(): Flow<*> {
            val request = GlobalRequest()
            request.setMethod("servers/public/getplanv2")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow(GetPlanCoroutine(this, request))
        }

        override suspend fun getServers(
            serverId: Int?,
            isDebug: Boolean?,
            packageName: String?,
            token: String?,
        ): Flow<*> {
            // Gathers the values for the server request: the network description, the stored IP
            // (null when no userIp is saved) and the Android id token.
            val networkDescription = NetworkUtils.describeNetwork(context, preferences)
            val ip = preferences.userIp?.ip
            val androidId = AdCryptoHelper.getAndroidIdToken(context)
            // The arguments are positional, so their order must match the GetServerReq
            // constructor; a null packageName becomes "" before decryptWithAppName.
            val serverRequest = GetServerReq(networkDescription, ip, 23, serverId, androidId, isDebug, AdCryptoHelper.decryptWithAppName(context, packageName ?: ""))
            serverRequest.selectConfigV4Path("servers/public/configv4")
            serverRequest.setLanguageCode(Locale.getDefault().language)
            // Unlike most methods, the server list call is handed to GetServersContinuation along with
            // the token.
            return toFlow(GetServersContinuation(token, serverRequest, this))
        }

        // Builds its own GlobalRequest with the ping path and language, following the same pattern
        // as getPlan and getMyPurchase.
        override suspend fun getPing(): Flow<*> {
            val request = GlobalRequest()
            request.setMethod("servers/public/getping")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow(AppPingContinuation(this, request))
        }

        override suspend fun registerFcmToken(request: FcmRegistration): Flow<*> {
            return toFlow { registerFcm(request) }
        }

        // The values come from the context and preferences at call time, not from the request
        // passed in.
        override suspend fun sendServerStatus(request: ServerStatus): Flow<*> {
            val androidId = AdCryptoHelper.getAndroidIdToken(context)
            // Because toString is applied to a nullable value, a missing userIp gives the text
            // "null" here and in provider, whereas getServers keeps ip as a real null.
            val ip = preferences.userIp?.ip.toString()
            val provider = preferences.userIp?.isp.toString()
            val type = NetworkUtils.describeNetwork(context, preferences)
            return toFlow { serverStatusRequest(request.copyWith(ip, provider, type, androidId)) }
        }

        // No path or language is set here; the request goes to UserUsageCoroutine exactly as
        // given.
        override suspend fun callUserUsage(request: UserUsageRequest): Flow<*> {
            return toFlow(UserUsageCoroutine(this, request))
        }

        override suspend fun getMyPurchase(): Flow<*> {
            val request = GlobalRequest()
            request.setMethod("servers/public/auth/getmypurchasev2")
            request.setLanguageCode(Locale.getDefault().language)
            return toFlow { purchaseFetchCoroutine(request) }
        }

        // Assigns method and languageCode as properties rather than through setters, and the
        // change stays on the caller's object.
        override suspend fun updateDevice(request: UpdateDeviceRequest): Flow<*> {
            request.method = "servers/public/updatedevice"
            request.languageCode = Locale.getDefault().language
            return toFlow { updateDeviceCoroutine(request) }
        }

        // The request is passed to realityUpdateCoroutine unchanged, with no path or language
        // added.
        override suspend fun updateReality(request: UpdateRealityRequest): Flow<*> {
            return toFlow { realityUpdateCoroutine(request) }
        }
    }
}
