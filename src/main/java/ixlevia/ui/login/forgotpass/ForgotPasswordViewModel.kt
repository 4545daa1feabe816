/*
 * Sends a password-reset request and exposes its outcome as a Boolean LiveData. The repository
 * flow is collected in viewModelScope: load states drive the loading indicator, an error result
 * sets false and posts the error, and success stores the returned data. Exceptions thrown while
 * collecting go to ForgotPasswordExceptionHandler, which sets the same false result.
 */
package ixlevia.ui.login.forgotpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.model.ForgetPasswordRequest
import ixlevia.base.BaseViewModel
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
        preferences: PreferencesStorage,
        private val authRepository: ConfigRepository,
) : BaseViewModel() {

    /**
     * Public and mutable so the exception handler can write to it; the fragment observes the
     * read-only result below.
     */
    val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult

    fun forgetPassword(email: String) {
        val body = ForgetPasswordRequest(email = email, languageId = 6)

        viewModelScope.launch(ForgotPasswordExceptionHandler(this@ForgotPasswordViewModel)) {
            authRepository.forgetPassword(body).collect {
                when (it) {
                    is LoadState -> {
                        // Only LoadState.Loading turns loading on; any other load state turns it
                        // off.
                        updateLoading(it is LoadState.Loading)
                    }
                    is ErrorResult -> {
                        mutableResult.value = false
                        postError(it.errorData)
                    }
                    is Success<*> -> {
                        mutableResult.value = it.data as Boolean?
                    }
                }
            }
        }
    }


}
