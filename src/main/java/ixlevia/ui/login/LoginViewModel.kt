package ixlevia.ui.login

import adapters.SuccessListenerAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.LoginRequest
import callbacks.TaskCanceledListener
import callbacks.TaskFailureListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import listeners.TaskCompleteListener
import ixlevia.base.BaseViewModel
import ixlevia.checker.collectDebounced
import ixlevia.checker.createSharedFlow
import ixlevia.network.models.login.LoginRes
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage

class LoginViewModel(
    private val application: Application,
    private val preferences: PreferencesStorage,
    private val authRepository: ConfigRepository
) : BaseViewModel() {

    /**
     * Public and mutable; state is the read-only view of the same data that the fragment observes.
     */
    val authState = MutableLiveData<LoginRes>()
    val state: LiveData<LoginRes> = authState
    private val ipRequests = createSharedFlow<String>()
    private val configRequests = createSharedFlow<String>()
    val token = ""
    /**
     * Starts as an empty LoginRequest rather than null, so result handlers always have a base to
     * copy() from.
     */
    val configState = MutableLiveData<LoginRequest?>(LoginRequest())
    val configLiveData: LiveData<LoginRequest?> = configState

    companion object {
        /**
         * Logs in with the stored request when useStored is true, otherwise with config. A null
         * request is passed on as is, and failures go to LoginExceptionHandler.
         */
        fun updateConfig(
            loginViewModel: LoginViewModel,
            config: LoginRequest? = null,
            useStored: Boolean? = false
        ) {
            val request = if (useStored == true) loginViewModel.preferences.getLoginRequest() else config
            loginViewModel.viewModelScope.launch(
                LoginExceptionHandler(loginViewModel),
                block = LoginRequestCoroutine(
                    null,
                    loginViewModel,
                    request,
                    request
                )
            )
        }
    }

    init {
        // Fetch the Firebase Messaging token
        FirebaseMessaging.getInstance().token.addOnSuccessListener(
            SuccessListenerAdapter(
                TaskSupplier(this)
            )
        ).addOnFailureListener(TaskFailureListener(25)).addOnCanceledListener(TaskCanceledListener(26)).addOnCompleteListener(TaskCompleteListener())

        // Each input stream gets its own collector in viewModelScope, so both stop when the view
        // model is cleared.
        collectDebounced(ipRequests, viewModelScope, block = UsernameUpdateLambda(this))
        collectDebounced(configRequests, viewModelScope, block = PasswordUpdateLambda(this))
    }

}
