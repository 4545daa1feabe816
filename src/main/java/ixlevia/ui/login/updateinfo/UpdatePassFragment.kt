/*
 * Screen for changing the saved account's email and password. initViews binds the view model,
 * wires the sign-in button, prefills the email from the encrypted "login" preference and registers
 * three observers. A successful update starts a config reload on the activity-scoped
 * MainViewModel. Only when that model's pending value turns true does the screen show a message
 * and pop back, so the update and the reload must both succeed, in that order.
 */
package ixlevia.ui.login.updateinfo

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import auth.LoginResponse
import app.ui.binding.FragmentUpdatePasswordBinding
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.launch
import senso.vpn.android.R
import ixlevia.base.BaseViewModel
import ixlevia.checker.observeOnce
import app.network.model.RegisterRequest
import ixlevia.storage.sharedpreferences.LoginTokenType
import ixlevia.ui.homei.MainViewModel
import ixlevia.ui.homei.MainYashaActivity

@AndroidEntryPoint
class UpdatePassFragment :
    HiltUpdatePassBaseFragment<FragmentUpdatePasswordBinding>() {
    private val updatePassViewModelLazy = viewModels<UpdatePassViewModel>()
    private val mainViewModelLazy = activityViewModels<MainViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_password
    }

    override fun getViewModel(): BaseViewModel {
        return updatePassViewModel
    }

    override fun initViews() {
        // Setting the lifecycle owner lets the layout's LiveData bindings refresh while this
        // fragment is active.
        binding!!.lifecycleOwner = this
        binding!!.viewModel = updatePassViewModel
        with(binding!!) {
            signInButton.setOnClickListener {
                updatePassViewModel.updateEmailPassword()
            }
        }
        // Prefill the email from the stored login, if any
        val loginJson = preferencesManager.encryptedPrefs.getString("login", null)
        val gson = Gson()
        // A missing, blank or unparsable stored login all yield null, so the prefill is skipped
        // instead of throwing.
        val loginResponse: LoginResponse? = if (loginJson != null) {
            try {
                if (!loginJson.isBlank()) {
                    gson.fromJson<LoginResponse>(loginJson, LoginTokenType().type)
                } else {
                    null
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        loginResponse?.user?.let { user ->
            binding!!.emailInput.setText(user.email)
            // Writes the email into the form state at once, without waiting for the debounced
            // email flow.
            updatePassViewModel.updateEmail(user.email.toString())
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        val model = updatePassViewModel
        // reset error on change
        observeOnce(model.formState, ::onFormChanged)
        observeOnce(model.updateSuccess, ::onUpdateSuccess)
        observeOnce(mainViewModelLazy.value.pending, ::onGetPlanSuccess)
    }

    /**
     * Any form change clears all three field errors; the request value itself is not read.
     */
    private fun onFormChanged(request: RegisterRequest?) {
        with(binding!!) {
            emailLayout.error = null
            passwordLayout.error = null
            confirmPasswordLayout.error = null
        }
    }

    private fun onUpdateSuccess(success: Boolean?) {
        if (success == true) {
            // Runs in the view model's scope, so the reload is bound to the view model's lifetime
            // rather than the view's.
            updatePassViewModel.viewModelScope.launch {
                mainViewModelLazy.value.loadConfigs(false)
            }
        }
    }

    private fun onGetPlanSuccess(success: Boolean?) {
        // Null or false leaves the screen open.
        if (success == true) {
            (activity as MainYashaActivity).showMessage(getString(R.string.update_successful))
            findNavController().popBackStack()
        }
    }

    private val updatePassViewModel: UpdatePassViewModel by updatePassViewModelLazy

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
