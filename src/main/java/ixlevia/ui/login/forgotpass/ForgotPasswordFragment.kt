/*
 * Screen for requesting a password reset: the submit button passes the typed email to the reset
 * view model, and the model's result goes to a handler that shows a confirmation and navigates
 * back on success. Back presses also navigate up. Loading and error display come from the reset
 * model returned by getViewModel.
 */
package ixlevia.ui.login.forgotpass

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentForgotPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import senso.vpn.android.R
import ixlevia.base.BaseViewModel
import ixlevia.checker.observeOnce
import ixlevia.ui.homei.MainYashaActivity
import ixlevia.ui.login.LoginViewModel

@AndroidEntryPoint
class ForgotPasswordFragment : HiltForgotPasswordBaseFragment<FragmentForgotPasswordBinding>() {

    private val loginViewModel: LoginViewModel by activityViewModels()
    private val forgotPasswordViewModel by viewModels<ForgotPasswordViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password

    /**
     * Loading and error display come from the reset model, which posts them.
     */
    override fun getViewModel(): BaseViewModel {
        return forgotPasswordViewModel
    }

    override fun initViews() {
        binding!!.lifecycleOwner = this


        // The email is sent as typed, with no local check, so empty input still reaches the
        // request.
        binding!!.submitButton.setOnClickListener {
            forgotPasswordViewModel.forgetPassword(binding!!.emailInput.text.toString())
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        observeOnce(forgotPasswordViewModel.result, ::onPasswordSuccess)

    }

    private fun onPasswordSuccess(isSuccess: Boolean?) {
        // False or null keeps the user on this screen; failures reach the error display through
        // the view model instead.
        if (isSuccess == true) {
            (activity as MainYashaActivity).showMessage(getString(R.string.password_reset_sent))
            findNavController().navigateUp()
        }
    }

}
