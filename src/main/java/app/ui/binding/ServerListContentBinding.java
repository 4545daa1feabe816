package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import senso.vpn.android.R;

public class ServerListContentBinding extends ServerListBinding
{

    /**
     * Maps layout ids to view slots 1 to 9; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    }

    public ServerListContentBinding(Object bindingViewModel, View view, MaterialButton updateButton, ConstraintLayout connectOptionLayout, RecyclerView serverList, TextView versionText, View divider)
    {
        super(bindingViewModel, view, updateButton, connectOptionLayout, serverList, versionText, divider);
    }

    /**
     * Only resets the flags, because no bound expressions depend on them.
     */
    @Override
    public final void c0()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reports pending work while any flag bit is still set.
     */
    @Override
    public final boolean f0()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets flag 1 to force a full rebind, then schedules it.
     */
    @Override
    public final void g0()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        j0();
    }

}
