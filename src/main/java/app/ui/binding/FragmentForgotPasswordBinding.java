/*
 * Holds an email form's submit button, email input and the TextInputLayout around that input for
 * data binding; the constructor passes the root to ViewDataBinding with zero observed local fields
 * and stores each view as given.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentForgotPasswordBinding extends androidx.databinding.ViewDataBinding
{

    public final MaterialButton submitButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;

    public FragmentForgotPasswordBinding(Object dataBinding, View mRoot, MaterialButton submitButton, TextInputEditText emailInput, TextInputLayout emailLayout)
    {
        super(dataBinding, mRoot, 0);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

}
