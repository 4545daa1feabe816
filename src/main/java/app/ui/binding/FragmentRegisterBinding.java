/*
 * Keeps the registration form's sign-in button, its three text inputs and their three input
 * layouts, all assigned once by the subclass constructor, plus the current RegisterViewModel. The
 * subclass reads viewModel at every text change, so setViewModel, the one abstract method here,
 * decides where typed text goes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixlevia.ui.login.register.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * Not final and null until setViewModel runs; while it is null the text callbacks emit nothing.
   */
  public RegisterViewModel viewModel;
  public final MaterialButton signInButton;
  public final TextInputEditText confirmPasswordInput;
  public final TextInputEditText emailInput;
  public final TextInputEditText passwordInput;
  public final TextInputLayout confirmPasswordLayout;
  public final TextInputLayout emailLayout;
  public final TextInputLayout passwordLayout;
  public FragmentRegisterBinding(Object object, View view, MaterialButton signInButton,
      TextInputEditText confirmPasswordInput, TextInputEditText emailInput,
      TextInputEditText passwordInput, TextInputLayout confirmPasswordLayout,
      TextInputLayout emailLayout, TextInputLayout passwordLayout) {
    super(object, view, 0);
    this.signInButton = signInButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
  }
  public abstract void setViewModel(RegisterViewModel viewModel);
}
