/*
 * Holds the login form's views and its two binding variables, a LoginViewModel and a
 * LoginFragment. The constructor passes the root to ViewDataBinding with zero observed local
 * fields and stores eleven views as given, so the subclass chooses which mapped slot fills each
 * field. Both variables start null, and the subclass's setters assign them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixlevia.ui.login.LoginFragment;
import ixlevia.ui.login.LoginViewModel;

public abstract class FragmentLoginBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton forgotPasswordButton;

    public final MaterialButton signInButton;

    public final ConstraintLayout rootLayout;

    public final MaterialCardView clipboardCard;

    public final MaterialCardView qrCard;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final ConstraintLayout googleLoginLayout;

    public final LinearLayoutCompat registerLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    /**
     * While this is null, the subclass forwards no text changes from the email and password
     * fields.
     */
    public LoginViewModel viewModel;

    public FragmentLoginBinding(Object _dataBindingComponent, View _root, AppCompatButton forgotPasswordButton, MaterialButton signInButton, ConstraintLayout rootLayout, MaterialCardView clipboardCard, MaterialCardView qrCard, TextInputEditText emailInput, TextInputEditText passwordInput, ConstraintLayout googleLoginLayout, LinearLayoutCompat registerLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout) {
        super(_dataBindingComponent, _root, 0);
        this.forgotPasswordButton = forgotPasswordButton;
        this.signInButton = signInButton;
        this.rootLayout = rootLayout;
        this.clipboardCard = clipboardCard;
        this.qrCard = qrCard;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.googleLoginLayout = googleLoginLayout;
        this.registerLayout = registerLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

    /**
     * The subclass implementation also sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * The hosting screen, the layout's second variable.
     */
    public LoginFragment fragment;

    /**
     * The subclass implementation only stores the value and notifies BR.fragment, without a
     * rebind.
     */
    public abstract void setFragment(LoginFragment fragment);

}
