/*
 * Holds the login screen's state: the draft LoginRequest, debounced email and password flows, and
 * the last login response. Every login goes through the companion login, which launches
 * performLogin in viewModelScope with LoginExceptionHandler catching failures. On creation it
 * requests the Firebase Messaging token and starts collecting the two input flows.
 */
package ixlevia.ui.login

import com.google.android.gms.tasks.OnSuccessListener
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.LoginRequest
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import ixlevia.base.BaseViewModel
import ixlevia.checker.collectDebounced
import ixlevia.checker.createSharedFlow
import auth.LoginResponse
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage

class LoginViewModel(
    val application: Application,
    val preferences: PreferencesStorage,
    val authRepository: ConfigRepository
) : BaseViewModel() {

    /**
     * Writes go through mutableState, and observers get the read-only state view.
     */
    val mutableState = MutableLiveData<LoginResponse?>()
    val state: LiveData<LoginResponse?> = mutableState
    val emailChanges = createSharedFlow<String>()
    val passwordChanges = createSharedFlow<String>()
    val token = ""
    /**
     * The draft starts as LoginRequest() rather than null, so the copy-based updates in
     * LoginActivityResultHandler have a value to copy.
     */
    val loginRequestState = MutableLiveData<LoginRequest?>(LoginRequest())
    val loginRequestLiveData: LiveData<LoginRequest?> = loginRequestState

    companion object {
        /**
         * Logs in with the stored request when useStored is true, otherwise with request. A null
         * request is passed on as is, and failures go to LoginExceptionHandler.
         */
        fun login(
            loginViewModel: LoginViewModel,
            request: LoginRequest? = null,
            useStored: Boolean? = false
        ) {
            // When useStored is true, the request argument is ignored and the saved request is
            // used instead.
            val loginRequest = if (useStored == true) loginViewModel.preferences.getLoginRequest() else request
            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared.
            loginViewModel.viewModelScope.launch(
                LoginExceptionHandler(loginViewModel),
                block = { loginViewModel.performLogin(loginRequest, loginRequest) }
            )
        }
    }

    /**
     * The instance overload takes a non-null Boolean and forwards to the companion function.
     */
    fun login(request: LoginRequest? = null, useStored: Boolean = false) = Companion.login(this, request, useStored)

    /**
     * Only the success listener does any work. The failure, cancel and complete listeners are
     * empty, so a failed token fetch goes unnoticed.
     */
    init {
        // Fetch the Firebase Messaging token
        FirebaseMessaging.getInstance().token.addOnSuccessListener(
            OnSuccessListener<String>(
                FcmTokenUpdateLambda(this)
            )
        ).addOnFailureListener {}.addOnCanceledListener {}.addOnCompleteListener {}

        // Both collections use viewModelScope, which ties their lifetime to this view model.
        emailChanges.collectDebounced(viewModelScope, EmailUpdateLambda(this))
        passwordChanges.collectDebounced(viewModelScope, PasswordUpdateLambda(this))
    }

}
