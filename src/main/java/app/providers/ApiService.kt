/*
 * Declares the Retrofit endpoints the app calls, each a suspend function whose verb, path, body
 * type and reply type Retrofit reads from its annotations. The custom annotations on each method
 * travel with it: when the service is built through CachingCallAdapterFactory, adapting a call
 * stores that method's annotation array under the key requestKey computes from verb and URL, in
 * the map ApiClient also passes to its interceptors. Most replies come wrapped in BaseResponse; a
 * few are parsed straight into their own type or returned as a raw ResponseBody. Relative paths
 * resolve against the Retrofit base URL, while the full URLs on the three IP lookups replace it.
 */
package app.providers

import app.network.annotation.Encrypted
import app.network.annotation.Signed
import app.network.annotation.Version
import app.network.annotation.Auth
import app.network.annotation.Bypass
import app.request.AddBaseUrlReq
import app.addlog.AddLogRequest
import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes
import app.v2ray.GetPlanRes
import app.v2ray.GetServerReq
import app.v2ray.GetServersRes
import app.network.model.GlobalRequest
import ip.IpResult
import auth.LoginRequest
import auth.LoginResponse
import app.network.model.PurchaseInfo
import app.network.model.RegisterRequest
import app.network.model.ServerStatus
import app.network.model.ResetConnectionRequest
import app.network.model.FirstConnectionResponse
import app.network.model.ReportRequest
import app.v2ray.UpdateServerRequest
import app.network.model.FcmRegistration
import app.network.model.ActivateDevice
import app.network.model.ActiveDeviceResponse
import app.network.model.ActivatePlanRequest
import analytics.AdLogEntry
import analytics.AdsClickEvent
import entity.checkin.CheckInResult
import app.network.model.UpdateDeviceRequest
import app.network.model.UpdateRealityRequest
import app.network.model.UserUsageRequest
import app.network.model.ForgetPasswordRequest
import app.network.model.PlanItem
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ixlevia.network.base.BaseResponse

/**
 * Retrofit checks each method's annotations and types the first time that method is invoked, so a
 * method no converter or call adapter accepts fails at that call.
 */
interface ApiService {
    @Version(isV = false)
    @Auth
    @POST("servers/public/auth/loginv3")
    suspend fun login(@Body loginRequest: LoginRequest): BaseResponse<LoginResponse>

    @Version(isV = false)
    @Auth
    @POST("servers/public/auth/registerv3")
    suspend fun register(@Body registerRequest: RegisterRequest): BaseResponse<LoginResponse>

    /**
     * logout, getMyPurchases, getAllPlans and getPlan all send the same GlobalRequest body type.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/auth/logoutv2")
    suspend fun logout(@Body globalReq: GlobalRequest): BaseResponse<Boolean>

    /**
     * The nullable list lets Gson leave data as null when the field is missing, so callers must
     * check before iterating.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/auth/getmypurchasev2")
    suspend fun getMyPurchases(@Body globalReq: GlobalRequest): BaseResponse<List<PurchaseInfo>?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/auth/activateplanv2")
    suspend fun activatePlan(@Body activatePlanReq: ActivatePlanRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/auth/forgetpasswordv2")
    suspend fun forgetPassword(@Body forgetPasswordRequest: ForgetPasswordRequest): BaseResponse<Boolean>

    /**
     * The only GET that returns a BaseResponse; it carries no body.
     */
    @Version(isV = false)
    @Encrypted
    @GET("servers/public/getping")
    suspend fun ping(): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/getallplanv2")
    suspend fun getAllPlans(@Body globalReq: GlobalRequest): BaseResponse<List<PlanItem>>

    /**
     * Takes the same UserUsageRequest body as updateUserUsage but expects a Boolean back.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/getuserusage")
    suspend fun getUserUsage(@Body userUsageRequest: UserUsageRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/getplanv2")
    suspend fun getPlan(@Body globalReq: GlobalRequest): BaseResponse<GetPlanRes?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/configv4")
    suspend fun getConfig(@Body configRequest: ConfigRequest): BaseResponse<GetConfigRes>

    @Version(isV = true)
    @Signed
    @Encrypted
    @POST("servers/public/770sensiaajppprrr")
    suspend fun getSecureData(
        @Header("token") token: String?,
        @Body req: GetServerReq
    ): BaseResponse<GetServersRes?>

    /**
     * With Any as the data type, Gson fills data with plain maps, lists, strings, doubles or
     * booleans instead of a model class.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/adsclick")
    suspend fun recordAdClick(@Body adsClick: AdsClickEvent): BaseResponse<Any>

    /**
     * Reuses RegisterRequest, the body type register also sends.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/updateemailpassv2")
    suspend fun updateEmailPassword(@Body registerReq: RegisterRequest): BaseResponse<Boolean>

    /**
     * getFirstConnection, setFirstConnection and resetConnection all send ResetConnectionRequest.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/getfirstconnectionv3")
    suspend fun getFirstConnection(@Body firstConnectionReq: ResetConnectionRequest): BaseResponse<FirstConnectionResponse?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/setfirstconnectionv3")
    suspend fun setFirstConnection(@Body firstConnectionReq: ResetConnectionRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/updateserver")
    suspend fun updateServer(@Body updateServerRequest: UpdateServerRequest): BaseResponse<Boolean>

    @Encrypted
    @Bypass
    @GET("www.google.com")
    suspend fun checkInternetConnection(): ResponseBody

    @Version(isV = false)
    @Signed
    @Encrypted
    @POST("servers/public/jhjhriijdaa")
    suspend fun submitReport(@Body req: ReportRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/resetconnectionv3")
    suspend fun resetConnection(@Body resetConnectionReq: ResetConnectionRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/serverstatus")
    suspend fun getServerStatus(@Body serverStatus: ServerStatus): BaseResponse<Any>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/addlogv9")
    suspend fun addLog(@Body addLogRequest: AddLogRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/ertreerfsefwe")
    suspend fun sendAdsEvent(@Body req: AdLogEntry): BaseResponse<Any?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/registerfcm")
    suspend fun registerFcmToken(@Body req: FcmRegistration): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/kkdookjfjpdu")
    suspend fun updateUserUsage(@Body userUsageReq: UserUsageRequest): BaseResponse<Any?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/kkdookjfjpda")
    suspend fun sendUsageLog(@Body req: AddBaseUrlReq): BaseResponse<Any?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/updatedevice")
    suspend fun updateDevice(@Body updateDeviceReq: UpdateDeviceRequest): BaseResponse<Boolean>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/activatedevice")
    suspend fun activateDevice(@Body device: ActivateDevice): BaseResponse<ActiveDeviceResponse?>

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/updatereallity")
    suspend fun updateReality(@Body req: UpdateRealityRequest): BaseResponse<Any?>

    @Version(isV = false)
    @POST("servers/public/sijikmaawq")
    suspend fun checkStatus(): BaseResponse<Boolean?>

    /**
     * These three lookups carry no custom annotations, and their full URLs are requested as
     * written rather than joined to the base URL.
     */
    @GET("http://ip-api.com/json")
    suspend fun fetchIpFromIpApi(): IpResult?

    @GET("http://ir.lookup.example/ip")
    suspend fun fetchIpFromIrServer(): IpResult?

    @GET("http://out.lookup.example/ip")
    suspend fun fetchOutgoingIp(): IpResult?

    @Version(isV = false)
    @Encrypted
    @GET("servers/public/getipaddress")
    suspend fun getIpAddressInfo(): IpResult?

    @Version(isV = false)
    @Encrypted
    @POST("servers/public/getipaddress")
    suspend fun getIpAddressString(): BaseResponse<String>

    /**
     * Another bodiless POST, read straight into CheckInResult. getIpAddressInfo and
     * getIpAddressString share one path but differ in verb, so requestKey gives them separate map
     * entries.
     */
    @Version(isV = false)
    @Encrypted
    @POST("servers/public/getipstatus")
    suspend fun getIpStatus(): CheckInResult?
}
