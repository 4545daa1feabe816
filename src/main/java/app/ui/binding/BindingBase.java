package app.ui.binding;

import android.view.View;

/**
 * Passes the local field count, root and binding component straight to the data-binding base.
 */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding
{
    public BindingBase(int localFieldCount, View root, Object bindingComponent)
    {
        super(bindingComponent, root, localFieldCount);
    }

}
