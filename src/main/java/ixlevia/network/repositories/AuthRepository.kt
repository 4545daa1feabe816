package ixlevia.network.repositories

import android.content.Context
import auth.LoginRequest
import app.network.model.ResetConnectionRequest
import kotlinx.coroutines.flow.Flow
import app.network.model.ForgetPasswordRequest
import app.providers.ApiService
import app.network.model.RegisterRequest
import ixlevia.checker.NetworkUtils
import ixlevia.network.base.BaseRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage
import java.util.Locale
import javax.inject.Inject

/**
 * Repository for the authentication and connection requests.
 *
 * Each call stamps the request with its endpoint path and the device language,
 * then runs the API call through [BaseRepository].
 */
abstract class ConfigRepository :
    BaseRepository() {
    /**
     * Each call returns the Flow produced by makeApiCall in BaseRepository; implementations stamp
     * method and languageCode first.
     */
    abstract suspend fun login(loginRequest: LoginRequest): Flow<*>
    abstract suspend fun register(registerRequest: RegisterRequest): Flow<*>
    abstract suspend fun callSetTime(setFirstConnectionRequest: ResetConnectionRequest): Flow<*>
    abstract suspend fun callResetApp(resetConnectionRequest: ResetConnectionRequest): Flow<*>
    abstract suspend fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest): Flow<*>
    abstract suspend fun updateEmailPass(updateEmailPassRequest: RegisterRequest): Flow<*>
    /**
     * Request objects are mutated in place, so the caller's instance keeps the endpoint path and
     * language after the call.
     */
    class Impl @Inject constructor(
        val apiService: ApiService,
        val context: Context,
        private val preferencesStorage: PreferencesStorage
    ) : ConfigRepository() {
        /**
         * Only login adds the stored IP, ISP and network description; the other calls send the
         * request as given plus method and languageCode.
         */
        suspend override fun login(loginRequest: LoginRequest): Flow<*> {
            loginRequest.apply {
                // method must be set before the copy below so the copy carries the endpoint path too.
                setMethod("servers/public/auth/loginv3")
                // The language code alone, e.g. "en" for an English locale, without region.
                setLanguageCode(Locale.getDefault().language)
            }
            // The request sent is a copy enriched with the stored IP details and the network description
            val request = loginRequest.copy(
                ip = preferencesStorage.getUserIp()
                    ?.ip,
                plan = NetworkUtils.describeNetwork(
                    context,
                    preferencesStorage
                ),
                isp = preferencesStorage.getUserIp()?.isp
            )
            // makeApiCall wraps the call, so failures surface through the Flow rather than as a thrown
            // exception here.
            return makeApiCall {
                apiService.login(
                    request
                )
            }
        }

        suspend override fun register(registerRequest: RegisterRequest): Flow<*> {
            registerRequest.apply {
                method = "servers/public/auth/registerv3"
                languageCode =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.register(
                    registerRequest
                )
            }
        }

        /**
         * Shares ResetConnectionRequest with resetConnection; only the stamped path and the
         * ApiService method differ.
         */
        suspend override fun callSetTime(setFirstConnectionRequest: ResetConnectionRequest): Flow<*> {
            setFirstConnectionRequest.apply {
                method = "servers/public/setfirstconnectionv3"
                languageCode = Locale.getDefault().language
            }
            return makeApiCall {
                apiService.setFirstConnection(
                    setFirstConnectionRequest
                )
            }
        }

        suspend override fun callResetApp(resetConnectionRequest: ResetConnectionRequest): Flow<*> {
            resetConnectionRequest.apply {
                method = "servers/public/resetconnectionv3"
                languageCode =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.resetConnection(
                    resetConnectionRequest
                )
            }
        }

        suspend override fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest): Flow<*> {
            forgetPasswordRequest.apply {
                method = "servers/public/auth/forgetpasswordv2"
                languageCode =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.forgetPassword(
                    forgetPasswordRequest
                )
            }
        }

        /**
         * Reuses RegisterRequest as the body; only the path and endpoint separate it from
         * register.
         */
        suspend override fun updateEmailPass(updateEmailPassRequest: RegisterRequest): Flow<*> {
            updateEmailPassRequest.apply {
                method = "servers/public/updateemailpassv2"
                languageCode =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.updateEmailPassword(
                    updateEmailPassRequest
                )
            }
        }
    }
}
