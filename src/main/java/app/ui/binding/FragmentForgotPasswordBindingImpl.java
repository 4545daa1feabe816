/*
 * Resolves the email form's views from an inflated root for a layout with no variables. The view
 * constructor maps the tree into nine slots, and the private one passes slots 8, 6 and 5 to the
 * parent fields before tagging the root and calling invalidateAll. From then on the binding only
 * tracks a dirty flag: invalidateAll writes 2, executeBindings writes 0, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import senso.vpn.android.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 set here is overwritten with 2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragmentForgotPasswordBindingImpl(View view)
    {
        this(view, mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private FragmentForgotPasswordBindingImpl(View view, Object[] viewsChildren)
    {
        // submitButton comes from slot 8 (btnReset), emailInput from slot 6 and emailLayout from
        // slot 5; slot 7, btnForgotPassword, is cast but fills no field.
        super(null, view, (MaterialButton) viewsChildren[8], (TextInputEditText) viewsChildren[6], (TextInputLayout) viewsChildren[5]);
        MaterialButton btnForgotPassword = (MaterialButton) viewsChildren[7];
        MaterialButton btnReset = (MaterialButton) viewsChildren[8];
        TextInputEditText etEmail = (TextInputEditText)viewsChildren[6];
        Guideline gl_end = (Guideline)viewsChildren[2];
        Guideline gl_start = (Guideline)viewsChildren[1];
        Guideline gl_top = (Guideline)viewsChildren[3];
        TextInputLayout tilEmail = (TextInputLayout) viewsChildren
                [5];
        TextView tvLogin = (TextView) viewsChildren[4];
        ((NestedScrollView) viewsChildren[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.gl_start, 1);
        sViewsWithIds.put(R.id.gl_end, 2);
        sViewsWithIds.put(R.id.gl_top, 3);
        sViewsWithIds.put(R.id.tvLogin, 4);
        sViewsWithIds.put(R.id.tilEmail, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.btnForgotPassword, 7);
        sViewsWithIds.put(R.id.btnReset, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so invalidateAll writing 2 rather than 1 makes
            // no difference here.
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
