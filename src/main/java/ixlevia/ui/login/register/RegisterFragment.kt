/*
 * Shows the registration screen and wires its button to RegisterViewModel.register. A registration
 * success starts a config load on the activity-scoped MainViewModel. When that model's pending
 * value becomes true, the fragment shows a success message and pops itself off the navigation
 * stack. Any form change clears the error text on all three input fields.
 */
package ixlevia.ui.login.register

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentRegisterBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import senso.vpn.android.R
import ixlevia.base.BaseViewModel
import ixlevia.checker.observeOnce
import app.network.model.RegisterRequest
import ixlevia.ui.homei.MainViewModel
import ixlevia.ui.homei.MainYashaActivity

class RegisterFragment : HiltRegisterBaseFragment<FragmentRegisterBinding>() {
    private val viewModel by viewModels<RegisterViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    fun getRegisterViewModel(): RegisterViewModel = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_register
    override fun getViewModel(): BaseViewModel = getRegisterViewModel()

    override fun initViews() {
        binding!!.lifecycleOwner = this
        binding!!.viewModel = getRegisterViewModel()
        binding!!.signInButton.setOnClickListener {
            getRegisterViewModel().register()
        }
        // Back press navigates up instead of the default handling, and tying the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            this@RegisterFragment.findNavController().navigateUp()
        }
        getRegisterViewModel().apply {
            this@RegisterFragment.observeOnce(formState, ::onFormChanged)
            this@RegisterFragment.observeOnce(registerSuccess, ::onRegisterSuccess)
            // Watches the MainViewModel shared with the activity, not this fragment's own model,
            // for the signal that closes the screen.
            this@RegisterFragment.observeOnce(mainViewModel.pending, ::onGetPlanSuccess)
        }
    }

    // Any change of the form clears the input errors
    private fun onFormChanged(value: RegisterRequest?) {
        binding!!.emailLayout.error = null
        binding!!.passwordLayout.error = null
        binding!!.confirmPasswordLayout.error = null
    }

    private fun onRegisterSuccess(value: Boolean?) {
        // Only an explicit true acts, so false or null from the LiveData does nothing.
        if (value == true) {
            // Runs in the view model's scope rather than the view's, so the config load continues
            // until that view model is cleared.
            getRegisterViewModel().viewModelScope.launch {
                mainViewModel.loadConfigs(false)
            }
        }
    }

    private fun onGetPlanSuccess(value: Boolean?) {
        if (value == true) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The 200 ms pause runs before the message and navigation; it is in the view's
                // scope, so leaving the screen during it cancels both.
                delay(200)
                (activity as MainYashaActivity).showMessage(getString(R.string.registration_successful))
                this@RegisterFragment.findNavController().popBackStack()
            }
        }
    }
}
