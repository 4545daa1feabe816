/*
 * Holds the update form's state and starts the update request. Three shared flows take raw input
 * for email, password and confirmation. Each is collected with debouncing in viewModelScope and
 * copied into the RegisterRequest held by mutableFormState. updateEmail sets the email directly.
 * updateEmailPassword runs sendUpdateRequest under UpdatePassExceptionHandler, so failures reach
 * postError.
 */
package ixlevia.ui.login.updateinfo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ixlevia.base.BaseViewModel
import ixlevia.checker.collectDebounced
import ixlevia.checker.createSharedFlow
import app.network.model.RegisterRequest
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage

@HiltViewModel
class UpdatePassViewModel @Inject constructor(
    val application: Application,
    val preferences: PreferencesStorage, val authRepository: ConfigRepository,
) : BaseViewModel() {
    val emailChanges = createSharedFlow<String>()
    val passwordChanges = createSharedFlow<String>()
    val confirmPasswordChanges = createSharedFlow<String>()

    /**
     * Public and mutable so UpdatePassResultCollector can post to it; the UI observes the
     * read-only updateSuccess.
     */
    val mutableUpdateSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val updateSuccess: LiveData<Boolean> = mutableUpdateSuccess

    /**
     * Starts as a default RegisterRequest; every update goes through ?.copy, so a null value would
     * stay null.
     */
    private val mutableFormState = MutableLiveData<RegisterRequest?>(
        RegisterRequest(),
    )

    val formState: LiveData<RegisterRequest?> = mutableFormState

    init {
        emailChanges.collectDebounced(viewModelScope) {
            mutableFormState.value = mutableFormState.value?.copy(
                email = it
            )
        }
        passwordChanges.collectDebounced(viewModelScope) {
            mutableFormState.value = mutableFormState.value?.copy(
                password = it,
            )
        }

        confirmPasswordChanges.collectDebounced(viewModelScope) {
            mutableFormState.value = mutableFormState.value?.copy(confirmPassword = it)
        }
    }

    fun updateEmail(email: String) {
        mutableFormState.value = mutableFormState.value?.copy(email = email)
    }

    fun updateEmailPassword() {
        // Without this handler, an exception thrown in this launch would go to the default
        // uncaught handler instead of the error LiveData.
        viewModelScope.launch(UpdatePassExceptionHandler(this)) {
            sendUpdateRequest()
        }
    }
}
