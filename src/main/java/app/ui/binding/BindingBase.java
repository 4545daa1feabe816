package app.ui.binding;

import android.view.View;

/**
 * Passes the index, root and binding component straight to the data-binding base.
 */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding
{
    public BindingBase(int index, View root, Object dataBindingViewModel)
    {
        super(dataBindingViewModel, root, index);
    }

}
