/*
 * Fills the bottom-sheet binding from an inflated root for a layout that declares no variables.
 * The view constructor maps the tree into slots through sViewsWithIds, and the private constructor
 * casts seven of them into the parent's fields, tags the root and calls invalidateAll. The
 * remaining methods only set, clear or test a single dirty flag under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import senso.vpn.android.R;

public class BottomSheetCountryBindingImpl extends BottomSheetCountryBinding
{

    /**
     * Maps layout ids to view slots 1 to 10; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    public long dirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.connectType, 3);
        sViewsWithIds.put(R.id.tvFindServer, 4);
        sViewsWithIds.put(R.id.llConnectOption, 5);
        sViewsWithIds.put(R.id.cbConnectType, 6);
        sViewsWithIds.put(R.id.rvServers, 7);
        sViewsWithIds.put(R.id.btnUpdate, 8);
        sViewsWithIds.put(R.id.tvVersion, 9);
        sViewsWithIds.put(R.id.countryCard, 10);
    }

    public BottomSheetCountryBindingImpl(Object bindingViewModel, View view, MaterialButton updateButton, ConstraintLayout connectOptionLayout, RecyclerView serverList, TextView versionText, View divider, MaterialCardView countryCard, LinearLayout rootBottomSheet)
    {
        super(bindingViewModel, view, updateButton, connectOptionLayout, serverList, versionText, divider, countryCard, rootBottomSheet);
    }

    public BottomSheetCountryBindingImpl(View view)
    {
        // Eleven slots: the root plus the ten ids in sViewsWithIds.
        this(view, mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private BottomSheetCountryBindingImpl(View view, Object[] views)
    {
        // Slot to field: 8 updateButton, 5 connectOptionLayout, 7 serverList, 9 versionText, 1
        // divider, 10 countryCard, 0 rootBottomSheet; slots 2, 3, 4 and 6 fill no field.
        this(null, view, (MaterialButton) views[8], (ConstraintLayout) views[5], (RecyclerView) views[7], (TextView) views[9], (View) views[1], (MaterialCardView) views[10], (LinearLayout) views[0]);
        rootBottomSheet.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Reading under the same lock as the writers means a flag set by invalidateAll on
            // another thread is seen here.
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
