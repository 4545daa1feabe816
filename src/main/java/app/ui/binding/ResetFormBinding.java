package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the button and email field of the reset form; the binding is created with index 0.
 */
public abstract class ResetFormBinding extends androidx.databinding.e_2
{

    public final MaterialButton resetButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;

    public ResetFormBinding(Object dataBinding, View mRoot, MaterialButton resetButton, TextInputEditText emailInput, TextInputLayout emailLayout)
    {
        super(0, mRoot, dataBinding);
        this.resetButton = resetButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

}
