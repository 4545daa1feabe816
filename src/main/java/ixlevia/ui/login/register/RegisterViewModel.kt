/*
 * Holds the registration form and runs the register call. Each of the three input flows is
 * collected through collectDebounced and copied into one field of the form LiveData, which the
 * fragment watches. register sends the current form with an encrypted copy of the password. It
 * collects the results into RegisterResultCollector and sends uncaught failures to
 * RegisterExceptionHandler.
 */
package ixlevia.ui.login.register

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import ixlevia.base.AdCryptoHelper
import ixlevia.base.BaseViewModel
import ixlevia.checker.collectDebounced
import ixlevia.checker.createSharedFlow
import app.network.model.RegisterRequest
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage

class RegisterViewModel(
    private val application: Application,
    val preferences: PreferencesStorage,
    private val authRepository: ConfigRepository
) : BaseViewModel() {
    /**
     * The three inputs feed the form's email, password and confirmPassword.
     */
    val emailChanges: MutableSharedFlow<String> = createSharedFlow<String>()
    val passwordChanges: MutableSharedFlow<String> = createSharedFlow<String>()
    val confirmPasswordChanges: MutableSharedFlow<String> = createSharedFlow<String>()
    /**
     * Left public and mutable so RegisterResultCollector can set it, while the fragment reads
     * registerSuccess.
     */
    val mutableRegisterSuccess = MutableLiveData<Boolean>()
    val registerSuccess: LiveData<Boolean> get() = mutableRegisterSuccess
    /**
     * Starts from an empty RegisterRequest so the copy calls below never see null at first.
     */
    private val mutableFormState = MutableLiveData(RegisterRequest())
    val formState: LiveData<RegisterRequest> get() = mutableFormState

    init {
        emailChanges.collectDebounced(viewModelScope) {
            // copy keeps the other fields, so each flow updates only its own, and email "a"
            // followed by password "b" leaves both set.
            mutableFormState.value = mutableFormState.value?.copy(email = it)
        }
        passwordChanges.collectDebounced(viewModelScope) {
            mutableFormState.value = mutableFormState.value?.copy(password = it)
        }
        confirmPasswordChanges.collectDebounced(viewModelScope) {
            mutableFormState.value = mutableFormState.value?.copy(confirmPassword = it)
        }
    }

    fun register() {
        // The handler covers failures from encryption, the repository call and the collector
        // alike, since all of them run inside this coroutine.
        viewModelScope.launch(RegisterExceptionHandler(this@RegisterViewModel)) {
            // The request is only sent when a form exists; encryptedPassword carries the encrypted
            // password
            formState.value?.let { request ->
                authRepository.register(request.copy(encryptedPassword = request.password?.let { AdCryptoHelper.encryptWithKey(application, it) }))
            }?.collect(RegisterResultCollector(this@RegisterViewModel))
        }
    }
}
