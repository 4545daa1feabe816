/*
 * Binds the server row layout, which declares no variables. The view constructor collects fifteen
 * slots from the inflated row through VIEW_INDEXES and passes six of them to the base fields. The
 * binding pass only clears the dirty flags because nothing is bound. The Object/View constructor
 * builds the binding from views supplied directly, without the tag and rebind steps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import senso.vpn.android.R;

public class ItemServerBindingImpl extends ItemServerBinding {

    /**
     * Slot 0 is the root and is not listed; of slots 1 to 14 only 2, 5, 6, 7 and 14 reach a field.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = 0;

    static {
        VIEW_INDEXES.put(R.id.tvSubscription, 1);
        VIEW_INDEXES.put(R.id.ivMainFlag, 2);
        VIEW_INDEXES.put(R.id.laStatus, 3);
        VIEW_INDEXES.put(R.id.tvStatus, 4);
        VIEW_INDEXES.put(R.id.tvCountry, 5);
        VIEW_INDEXES.put(R.id.tvCount, 6);
        VIEW_INDEXES.put(R.id.ivArrow, 7);
        VIEW_INDEXES.put(R.id.ivMCI, 8);
        VIEW_INDEXES.put(R.id.ivMTN, 9);
        VIEW_INDEXES.put(R.id.ivRightel, 10);
        VIEW_INDEXES.put(R.id.ivWifi, 11);
        VIEW_INDEXES.put(R.id.tvOperator, 12);
        VIEW_INDEXES.put(R.id.laP2, 13);
        VIEW_INDEXES.put(R.id.divider, 14);
    }

    public ItemServerBindingImpl(Object obj, View view,
                                     final ConstraintLayout rootLayout,
                                     final View divider,
                                     final AppCompatImageView ivArrow,
                                     final AppCompatImageView ivMainFlag,
                                     final TextView statusText,
                                     final TextView countryText) {
        super(obj, view, rootLayout, divider, ivArrow, ivMainFlag, statusText, countryText);
    }

    public ItemServerBindingImpl(View view) {
        // Fifteen is slot 0 plus the fourteen ids listed above.
        this(view, mapBindings(null, view, 15, null, VIEW_INDEXES));
    }

    private ItemServerBindingImpl(View view, Object[] views) {
        // The count goes to statusText and the country name to countryText.
        this(null, view, (ConstraintLayout) views[0], (View) views[14], (AppCompatImageView) views[7],
                (AppCompatImageView) views[2], (TextView) views[6], (TextView) views[5]);
        // Clearing the root's own tag and then setting the root tag ties the root view to this
        // binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending; 2 carries no other meaning here.
            dirtyFlags = 2;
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
