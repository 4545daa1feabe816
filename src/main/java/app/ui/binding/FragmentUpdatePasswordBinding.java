/*
 * Holds the update-password form's views, with the same field set as the register binding: a
 * sign-in button, email, password and confirm inputs, and their layouts, but paired with
 * UpdatePassViewModel. The subclass supplies the views once through the constructor. The 0 passed
 * to the base class means no fields are observed for changes, and a subclass must implement
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixlevia.ui.login.updateinfo.UpdatePassViewModel;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
  /**
   * Not final and null until setViewModel is called with a model.
   */
  public UpdatePassViewModel viewModel;
  public final MaterialButton signInButton;
  public final TextInputEditText confirmPasswordInput;
  public final TextInputEditText emailInput;
  public final TextInputEditText passwordInput;
  public final TextInputLayout confirmPasswordLayout;
  public final TextInputLayout emailLayout;
  public final TextInputLayout passwordLayout;
  public FragmentUpdatePasswordBinding(Object object, View view, MaterialButton signInButton,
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
  public abstract void setViewModel(UpdatePassViewModel viewModel);
}
