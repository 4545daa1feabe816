/*
 * Runs the login screen. It binds the layout to LoginViewModel, wires the buttons to click
 * listeners, and registers two result launchers whose results go to LoginActivityResultHandler. It
 * then subscribes to login and main view-model streams through observeOnce and starts onCreated in
 * the view's coroutine scope. LoginViewModel lives in the fragment's own ViewModelStore, while
 * MainViewModel lives in the activity's store and is shared with the activity.
 */
package ixlevia.ui.login

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import com.journeyapps.barcodescanner.ScanContract
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.FragmentLoginBinding
import kotlinx.coroutines.launch
import senso.vpn.android.R
import ixlevia.base.BaseViewModel
import ixlevia.checker.observeOnce
import ixlevia.ui.homei.MainViewModel

class LoginFragment : HiltLoginBaseFragment<FragmentLoginBinding>() {
    override fun getViewModel(): BaseViewModel {
        return getLoginViewModel()
    }

    /**
     * The owner is this fragment, so store, factory and extras all come from the fragment. Because
     * Fragment implements HasDefaultViewModelProviderFactory, the fallbacks after ?: are not
     * reached. The view model is created on the first read of value.
     */
    val loginViewModelLazy: ViewModelLazy<LoginViewModel> = run {
        // NONE skips locking and assumes the owner is only read from a single thread.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy<LoginViewModel>(
            LoginViewModel::class,
            {
                ownerLazy.value.viewModelStore
            },
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

    /**
     * Registration happens during field initialization, before the fragment is created, as the
     * Activity Result API requires. Registering later, for example in initViews, throws
     * IllegalStateException.
     */
    val scanLauncher = registerForActivityResult(
        ScanContract(),
        { LoginActivityResultHandler(this, 0).onActivityResult(it) }
    )

    /**
     * Code 1 falls into the handler's non-zero branch, which treats the result as a Google
     * sign-in.
     */
    val googleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { LoginActivityResultHandler(fragment = this, requestType = 1).onActivityResult(it) }
    )

    /**
     * This view model is scoped to the activity. requireActivity throws while the fragment is
     * detached, so the first read of value must happen after attach.
     */
    val mainViewModelLazy: ViewModelLazy<MainViewModel> =
        ViewModelLazy<MainViewModel>(
            viewModelClass = MainViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory },
            extrasProducer = { requireActivity().defaultViewModelCreationExtras })

    override fun initViews() {
        // The binding must already exist when initViews runs; otherwise !! throws.
        binding!!.let { bindings ->
            bindings.setFragment(this)
            bindings.setViewModel(getLoginViewModel())
            observeOnce(getLoginViewModel().state, LoginResultHandler(this@LoginFragment))
            // Inside apply, MainViewModel is the receiver, so loadingLive, accountLive and
            // errorMessageLive belong to it. this@LoginFragment is needed to reach the fragment.
            mainViewModelLazy.value.apply {
                observeOnce(loadingLive, UserIpHandler(this@LoginFragment))
                observeOnce(accountLive, LoginAccountSyncHandler(this@LoginFragment))
                observeOnce(errorMessageLive, ConfigFailureHandler(this@LoginFragment))
                val link = getString(R.string.agree_the_privacy_policy)
                // Every <link0> and </link0> marker in the string resource becomes an anchor with
                // blue font, so the marked words turn into a link.
                val formattedLink = link.replace("<link0>", "<a href='https://app.example/privacy.html'><font color=#0000FF>")
                    .replace("</link0>", "</font></a>")
                bindings.root.findViewById<TextView>(R.id.tvPrivacy).apply {
                    text = HtmlCompat.fromHtml(formattedLink, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // Without LinkMovementMethod the link is drawn but taps on it do nothing.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                bindings.googleLoginLayout.setOnClickListener(
                    LoginClickListener(0)
                )
                bindings.registerLayout.setOnClickListener(
                    LoginClickListener(1)
                )
                bindings.forgotPasswordButton.setOnClickListener(
                    LoginClickListener(2)
                )
                // Each credential card gets the fragment and its own code: 0 for sign-in, 1 for
                // QR, 2 for clipboard.
                bindings.signInButton.setOnClickListener(
                    CredentialsClickListener(this@LoginFragment, 0)
                )
                bindings.qrCard.setOnClickListener(
                    CredentialsClickListener(this@LoginFragment, 1)
                )
                bindings.clipboardCard.setOnClickListener(
                    CredentialsClickListener(this@LoginFragment, 2)
                )
                // Loading is raised before the startup coroutine starts. That coroutine runs in
                // the view's scope, so leaving this screen cancels it and a new view starts it again.
                getLoginViewModel().updateLoading(true)
                viewLifecycleOwner.lifecycleScope.launch(
                    block = { this@LoginFragment.onCreated() }
                )
            }
        }
    }

    /**
     * Both accessors return the same lazily created instance.
     */
    fun getLoginViewModel(): LoginViewModel = loginViewModelLazy.value
    /**
     * JvmName keeps this getter from clashing on the JVM with the getLoginViewModel() function
     * above.
     */
    val loginViewModel: LoginViewModel @JvmName("loginViewModelValue") get() = loginViewModelLazy.value

}
