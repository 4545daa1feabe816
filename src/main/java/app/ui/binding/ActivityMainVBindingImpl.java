/*
 * Resolves the three views from an inflated root and runs the binding lifecycle for a layout with
 * no variables. The public view constructor maps the tree into six slots, and the private one
 * takes slots 0, 4 and 5, tags the root and calls invalidateAll. executeBindings then only clears
 * the dirty flag, because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

import senso.vpn.android.R;

public class ActivityMainVBindingImpl extends ActivityMainVBinding {

    /**
     * Layout ids to slot numbers for mapBindings; slot 0 is the root, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public ActivityMainVBindingImpl(Object _dataBinding, View view, DrawerLayout drawerLayout, LottieAnimationView lottieView, WebView webView) {
        super(_dataBinding, view, drawerLayout, lottieView, webView);
    }

    public ActivityMainVBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private ActivityMainVBindingImpl(View view, Object[] views) {
        this(null, view, (DrawerLayout) views[0], (LottieAnimationView) views[4], (WebView) views[5]);
        drawerLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.glStart, 1);
        sViewsWithIds.put(R.id.glEnd, 2);
        sViewsWithIds.put(R.id.navMain, 3);
        sViewsWithIds.put(R.id.laPreToday, 4);
        sViewsWithIds.put(R.id.webview, 5);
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
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
