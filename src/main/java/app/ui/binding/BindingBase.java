package app.ui.binding;

import android.view.View;

/**
 * Passes the index, root and binding component straight to the data-binding base.
 */
public abstract class BindingBase extends androidx.databinding.e_2
{
    public BindingBase(int index, View root, Object dataBindingViewModel)
    {
        super(index, root, dataBindingViewModel);
    }

}
