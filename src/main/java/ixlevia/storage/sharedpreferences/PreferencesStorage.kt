/*
 * Keeps session, server and connection settings in one encrypted SharedPreferences file, which
 * init opens once per instance. Every setter goes through putValue, which picks a typed editor
 * action by the value's runtime type and sends objects out as Gson JSON, then passes it to the
 * synchronized edit. Getters read primitives with fixed defaults or parse stored JSON back with a
 * TypeToken, so an absent, blank or unparsable entry becomes null. getInstance shares one
 * instance, built from the first context it receives.
 */
package ixlevia.storage.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import auth.LoginRequest
import auth.LoginResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ip.IpResult
import java.io.IOException
import app.v2ray.AndroidConfig
import app.v2ray.V2rayConfig

class PreferencesStorage(context: Context) {

    /**
     * Serializes edits on this instance: a fresh editor is created and the action writes into it.
     * apply() then makes the change visible in memory at once while the disk write finishes in the
     * background.
     */
    @Synchronized
    fun edit(prefs: EncryptedSharedPreferences, block: (SharedPreferences.Editor) -> Unit)  {
         prefs.edit().apply {
            block(this)
        }.apply()
    }

    companion object {
        var instance :PreferencesStorage? = null

        /**
         * Builds the instance on the first call only; later calls return that same object and
         * ignore ctx.
         */
        fun getInstance(ctx: Context): PreferencesStorage {
            if (instance == null)
                instance = PreferencesStorage(ctx)
            return instance!!
        }
    }

    val encryptedPrefs: EncryptedSharedPreferences

    init {

        val masterKey: MasterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        // Keys use AES256_SIV, which is deterministic, so the same name always encrypts the same
        // way and lookup by key still works; values use AES256_GCM. create returns plain
        // SharedPreferences, hence the cast.
        encryptedPrefs = EncryptedSharedPreferences.create(
                context,
                SENSO_VPN_PREFS,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences

    }

    fun setBaseV(baseV: String?) {
        putValue(encryptedPrefs, BASE_V_S, baseV)
    }
    fun getBaseUrl(): String? {
        // Returns the built-in default when nothing is stored, including after setBaseUrl(null)
        // removed the entry.
        return encryptedPrefs.getString(BASE_URL_S, "https://backend.example")
    }
    fun setBaseUrl(baseUrl: String?) {
        putValue(encryptedPrefs, BASE_URL_S, baseUrl)
    }
    var baseUrl: String?
        @JvmName("baseUrlValue") get() = getBaseUrl()
        @JvmName("baseUrlValue") set(value) = setBaseUrl(value)

    fun getToken(): String? {
        return encryptedPrefs.getString(TOKEN_S, null)
    }
    fun setToken(token: String?) {
        putValue(encryptedPrefs, TOKEN_S, token)
    }
    val token: String?
        @JvmName("tokenValue") get() = getToken()

    /**
     * Reads 0 rather than null when nothing is stored, so callers never actually get null.
     */
    var currentTime: Long?
        get() = encryptedPrefs.getLong(CURRRENT_TIME, 0L)
        @JvmName("currentTimeValue") set(value) = setCurrentTime(value)

    fun setCurrentTime(currentTime: Long?) {
        putValue(encryptedPrefs, CURRRENT_TIME, currentTime)
    }

    /**
     * Writes IS_CONNECTED, the key that isConnected reads.
     */
    fun setUserConnected(connected: Boolean?) {
        // setIsConnected and setConnected write the same key, so all three setters have the same
        // effect.
        putValue(encryptedPrefs, IS_CONNECTED, connected)
    }

    /**
     * Defaults to false when the key is absent; isConnected() just returns this property.
     */
    val isConnected: Boolean?
        @JvmName("isConnectedValue") get() = encryptedPrefs.getBoolean(IS_CONNECTED, false)
    fun isConnected(): Boolean? = isConnected
    fun setConnected(isConnected: Boolean?) = setIsConnected(isConnected)

    fun setIsConnected(isConnected: Boolean?) {
        putValue(encryptedPrefs, IS_CONNECTED, isConnected)
    }

    /**
     * IpResult is not a primitive, so putValue stores it as JSON; ipResult, getIpResult,
     * setIpResult and getUserIp all route to this setter or to the userIp getter.
     */
    fun setUserIp(ip: IpResult?) {
        putValue(encryptedPrefs, USER_IP, ip)
    }
    fun getUserIp(): IpResult? = userIp
    var ipResult: IpResult?
        @JvmName("ipResultValue") get() = userIp
        @JvmName("ipResultValue") set(value) = setUserIp(value)
    fun getIpResult(): IpResult? = userIp
    fun setIpResult(ip: IpResult?) = setUserIp(ip)

    var userIp: IpResult?
        @JvmName("userIpValue") set(value) = setUserIp(value)
        @JvmName("userIpValue") get() {
            // An absent key, a blank string or JSON that Gson cannot parse each yields null; parse
            // errors are only printed. The config getters below follow the same rules.
            val json = encryptedPrefs.getString(USER_IP, null)
            val gson = Gson()
            var obj: IpResult? = null
            if (json != null) {
                try {
                    if (!json.isBlank()) {
                        obj = gson.fromJson(json, UserIpType().type)
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return obj
        }

    val currentConfig: V2rayConfig? get() {
        val json = encryptedPrefs.getString(CURRENT_CONFIG, null)
        val gson = Gson()
        var obj: V2rayConfig? = null
        if (json != null) {
            try {
                if (!json.isBlank()) {
                    obj = gson.fromJson(json, CurrentConfigType().type)
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return obj
    }

    val config: AndroidConfig?
        @JvmName("configValue") get() {
            // getConfig and getUser both return this same parsed value.
            val json = encryptedPrefs.getString(CONFIG, null)
            val gson = Gson()
            var obj: AndroidConfig? = null
            if (json != null) {
                try {
                    if (!json.isBlank()) {
                        obj = gson.fromJson(json, ConfigType().type)
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return obj
        }

    fun getConfig(): AndroidConfig? = config

    val connectedConfig: V2rayConfig?
        get() {
            // Reads back the JSON that setConnectedConfig wrote.
            val json = encryptedPrefs.getString(CONNECTED_CONFIG, null)
            val gson = Gson()
            var obj: V2rayConfig? = null
            if (json != null) {
                try {
                    if (!json.isBlank()) {
                        obj = gson.fromJson(json, ConnectedConfigType().type)
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return obj
        }

    fun connectedConfig(): V2rayConfig? = connectedConfig

    fun setExtraTime(extraTime: Long?) {
        putValue(encryptedPrefs, EXTRA_TIME, extraTime)
    }

    /**
     * Like currentTime, this yields 0 when EXTRA_TIME is absent or was removed by
     * setExtraTime(null).
     */
    val extraTime: Long?
        get() = encryptedPrefs.getLong(EXTRA_TIME, 0L)

    fun setLogin(login: LoginResponse?) {
        // Passing null removes the key, because putString with a null value acts as remove.
        putValue(encryptedPrefs, LOGIN, login)
        // If login, user or email is null, toString produces the text "null", and Crashlytics gets
        // that as the user id.
        FirebaseCrashlytics.getInstance().setUserId(login?.user?.email.toString())
    }

    fun getLoginRequest(): LoginRequest? {
        val json = encryptedPrefs.getString(LOGIN_REQUEST, null)
        val gson = Gson()
        var obj: LoginRequest? = null
        if (json != null) {
            try {
                if (!json.isBlank()) {
                    obj = gson.fromJson(json, LoginRequestType().type)
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return obj
    }

    val loginRequest: LoginRequest?
        @JvmName("loginRequestValue") get() = getLoginRequest()

    val tokenT: String?
        @JvmName("tokenTValue") get() = encryptedPrefs.getString(TOKEN_T, null)

    /**
     * Defaults to false, while kahAs below defaults to true when unset.
     */
    val rewardAccept: Boolean?
        get() = encryptedPrefs.getBoolean(REWARD_ACCEPT, false)

    val kahAs: Boolean?
        @JvmName("kahAsValue") get() = encryptedPrefs.getBoolean(KAHAS, true)
    fun getTokenT(): String? = tokenT
    fun getKahAs(): Boolean? = kahAs

    // Picks the editor action matching the value's runtime type; anything else is stored as JSON.
    fun putValue(prefs: EncryptedSharedPreferences, key: String, value: Any?) {
        // Example: setCurrentTime(42L) arrives boxed as a Long and goes to PutLongAction, while an
        // IpResult or a null value falls to PutJsonAction, where null removes the key. Int and
        // Long branch separately, so a key must be written with the type its reader expects:
        // getLong on an Int entry throws ClassCastException.
        edit(prefs, when (value) {
            is String -> PutStringAction(key, value)
            is Int -> PutIntAction(key, value)
            is Boolean -> PutBooleanAction(key, value)
            is Float -> PutFloatAction(key, value)
            is Long -> PutLongAction(key, value)
            else -> PutJsonAction(key, value)
        })
    }
    val sharedPreferences get() = encryptedPrefs
    val prefs get() = encryptedPrefs
    val encrypted get() = encryptedPrefs

    // The main screen's traffic counters, the connected server, the config layout flag
    fun setRx(rx: Long?) = putValue(encryptedPrefs, "RX", rx)
    /**
     * Both counters are stored as Longs under the keys RX and TX; null removes them.
     */
    fun setTx(tx: Long?) = putValue(encryptedPrefs, "TX", tx)
    fun setConnectedConfig(config: V2rayConfig?) = putValue(encryptedPrefs, CONNECTED_CONFIG, config)
    /**
     * Defaults to false when the flag has never been stored.
     */
    val isConfigLayoutVisible: Boolean?
        get() = encryptedPrefs.getBoolean("IS_CONFIG_LAYOUT_VISIBLE", false)
    // The plan limits the time-limit worker reads, the tunnel's selected server, update info
    fun getUser(): AndroidConfig? = config
    /**
     * Takes the selected id from StorageManager and returns its profile, or null when
     * selectedServer() returns null.
     */
    fun getSelectedServer(): ang.dto.ProfileItem? = ang.util.StorageManager.selectedServer()?.let { ang.util.StorageManager.getProfile(it) }
    fun setUpdateInfo(updateInfo: String?) = putValue(encryptedPrefs, "UPDATE_INFO", updateInfo)

}
