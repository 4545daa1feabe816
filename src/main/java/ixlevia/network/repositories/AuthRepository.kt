package ixlevia.network.repositories

import android.content.Context
import auth.LoginRequest
import connection.ResetConnectionRequest
import app.coroutine.c0_2
import password.ForgetPasswordRequest
import app.providers.ApiService
import register.RegisterRequest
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
abstract class AuthRepository :
    BaseRepository() {
    /**
     * Each call returns the c0_2 produced by makeApiCall in BaseRepository; implementations stamp
     * u and local first.
     */
    abstract suspend fun login(loginRequest: LoginRequest): c0_2
    abstract suspend fun register(registerRequest: RegisterRequest): c0_2
    abstract suspend fun setFirstConnection(setFirstConnectionRequest: ResetConnectionRequest): c0_2
    abstract suspend fun resetConnection(resetConnectionRequest: ResetConnectionRequest): c0_2
    abstract suspend fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest): c0_2
    abstract suspend fun updateEmailPass(updateEmailPassRequest: RegisterRequest): c0_2
    /**
     * Request objects are mutated in place, so the caller's instance keeps the endpoint path and
     * language after the call.
     */
    class AuthRepositoryImpl @Inject constructor(
        private val apiService: ApiService,
        private val context: Context,
        private val preferencesStorage: PreferencesStorage
    ) : AuthRepository() {
        /**
         * Only login adds the stored IP, ISP and network description; the other calls send the
         * request as given plus u and local.
         */
        suspend override fun login(loginRequest: LoginRequest): c0_2 {
            loginRequest.apply {
                // u must be set before the copy below so the copy carries the endpoint path too.
                u = "servers/public/auth/loginv3"
                // The language code alone, e.g. "en" for an English locale, without region.
                local = Locale.getDefault().language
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
            // makeApiCall wraps the call, so failures surface through c0_2 rather than as a thrown
            // exception here.
            return makeApiCall {
                apiService.authLoginV3(
                    request
                )
            }
        }

        suspend override fun register(registerRequest: RegisterRequest): c0_2 {
            registerRequest.apply {
                u = "servers/public/auth/registerv3"
                local =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.authRegisterV3(
                    registerRequest
                )
            }
        }

        /**
         * Shares ResetConnectionRequest with resetConnection; only the stamped path and the
         * ApiService method differ.
         */
        suspend override fun setFirstConnection(setFirstConnectionRequest: ResetConnectionRequest): c0_2 {
            setFirstConnectionRequest.apply {
                u = "servers/public/setfirstconnectionv3"
                local = Locale.getDefault().language
            }
            return makeApiCall {
                apiService.setFirstConnectionV3(
                    setFirstConnectionRequest
                )
            }
        }

        suspend override fun resetConnection(resetConnectionRequest: ResetConnectionRequest): c0_2 {
            resetConnectionRequest.apply {
                u = "servers/public/resetconnectionv3"
                local =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.resetConnectionV3(
                    resetConnectionRequest
                )
            }
        }

        suspend override fun forgetPassword(forgetPasswordRequest: ForgetPasswordRequest): c0_2 {
            forgetPasswordRequest.apply {
                u = "servers/public/auth/forgetpasswordv2"
                local =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.forgetPasswordV2(
                    forgetPasswordRequest
                )
            }
        }

        /**
         * Reuses RegisterRequest as the body; only the path and endpoint separate it from
         * register.
         */
        suspend override fun updateEmailPass(updateEmailPassRequest: RegisterRequest): c0_2 {
            updateEmailPassRequest.apply {
                u = "servers/public/updateemailpassv2"
                local =
                    Locale.getDefault().language
            }
            return makeApiCall {
                apiService.updateEmailPassV2(
                    updateEmailPassRequest
                )
            }
        }
    }
}
