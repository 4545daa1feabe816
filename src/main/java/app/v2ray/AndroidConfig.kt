package app.v2ray

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The android block of the app config: values and switches that steer the backend address, the
 * screens, ads, updates and logging. Every field is nullable, as Gson leaves absent keys null. The
 * parcel holds the block as its JSON text.
 */
data class AndroidConfig(
    val baseUrl: String? = null,
    val redirectUrl: String? = null,
    private val dnsUrl: String? = null,
    val supportUrl: String? = null,
    val telegramId: String? = null,
    val message: String? = null,
    val version: String? = null,
    val preAnimation: String? = null,
    val offerImageUrl: String? = null,
    val planId: Int? = null,
    val planBalance: Long? = null,
    private val serverIdValue: Int? = null,
    val connectionMode: Int? = null,
    val maxConnections: Int? = null,
    val minVersion: Int? = null,
    val latestVersion: Int? = null,
    val preTodayCount: Int? = null,
    val updateIntervalMillis: Long? = null,
    val ads: Boolean? = null,
    val adsEnabled: Boolean? = null,
    val cacheEnabled: Boolean? = null,
    val clearStorage: Boolean? = null,
    val configRequired: Boolean? = null,
    val enabled: Boolean? = null,
    val errorLoggingEnabled: Boolean? = null,
    val flag: Boolean? = null,
    val hasUpdateCheck: Boolean? = null,
    val isDebug: Boolean? = null,
    val isEnabled: Boolean? = null,
    val isFreeConfig: Boolean? = null,
    val isPremiumConfig: Boolean? = null,
    val isPreToday: Boolean? = null,
    val isSilent: Boolean? = null,
    val isTestMode: Boolean? = null,
    val requireUserToken: Boolean? = null,
    val showAppOpenAd: Boolean? = null,
    val showBottomSheet: Boolean? = null,
    val showConnectButton: Boolean? = null,
    val showLoading: Boolean? = null,
    val showPremium: Boolean? = null,
    val showProfileDownloader: Boolean? = null,
    val shuffleTopServers: Boolean? = null,
    val sortServers: Boolean? = null,
    val updateStateOnPlan: Boolean? = null,
    val useFcmToken: Boolean? = null,
    // homei: the add-time ad (unit id, type, the encoded end time) and the code the user copies
    val adUnitId: String? = null,
    val adType: String? = null,
    val endTime: Long? = null,
    val code: String? = null,
    private val timeLimit: Long? = null,
    private val limited: Boolean? = null,
) : Parcelable {
    // timeLimit, limited, dnsUrl and serverIdValue are private, so these functions are their only
    // readers outside the class.
    fun getTimeLimit(): Long? = timeLimit

    fun isLimited(): Boolean? = limited

    fun getDnsUrl(): String? = dnsUrl

    fun getServerIdValue(): Int? = serverIdValue

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The whole config goes out as one JSON string. Gson reads fields by reflection, so the
        // private ones are written too, and null fields are left out.
        out.writeString(Gson().toJson(this))
    }

    // 0, because the parcel holds only a string and no file descriptors.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AndroidConfig> {
        /**
         * Every parameter has a default, so Kotlin adds a no-argument constructor for Gson to use.
         * Keys missing from the text come back null.
         */
        override fun createFromParcel(parcel: Parcel): AndroidConfig =
            Gson().fromJson(parcel.readString(), AndroidConfig::class.java)

        override fun newArray(size: Int): Array<AndroidConfig?> = arrayOfNulls(size)
    }
}
