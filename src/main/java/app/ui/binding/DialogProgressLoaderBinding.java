/*
 * Binds a progress-dialog layout that keeps no view fields and declares no variables, building on
 * BindingBase rather than ViewDataBinding directly. Construction maps the tree into six slots,
 * type-checks them, tags the root and calls invalidateAll. After that, executeBindings only resets
 * the dirty flag, so the binding does no more than track whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import senso.vpn.android.R;

public class DialogProgressLoaderBinding extends BindingBase
{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initial -1 is replaced by 1 when the constructor calls invalidateAll, and by 0 after
     * each executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogProgressLoaderBinding(View view)
    {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private DialogProgressLoaderBinding(View view, Object[] viewsChildren)
    {
        // BindingBase reorders these into ViewDataBinding's arguments: a null component, this root
        // and zero local fields.
        super(0, view, null);
        // Each cast throws ClassCastException if its slot holds a view of a different type from
        // the one named here.
        MaterialButton btnCancelLoading = (MaterialButton) viewsChildren[4];
        LinearLayoutCompat imageEldLogo = (LinearLayoutCompat) viewsChildren[1];
        ProgressBar pbSplashProgress = (ProgressBar) viewsChildren[5];
        TextView tv3 = (TextView) viewsChildren[2];
        TextView tvLoading = (TextView) viewsChildren[3];
        ((ConstraintLayout) viewsChildren[0]).setTag(null);

        // Must run before invalidateAll so that the root is tagged to this binding before the rebind is
        // requested.
        setRootTag(view);

        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.imageEldLogo, 1);
        sViewsWithIds.put(R.id.tv3, 2);
        sViewsWithIds.put(R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.btnCancelLoading, 4);
        sViewsWithIds.put(R.id.pbSplashProgress, 5);
    }
    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
