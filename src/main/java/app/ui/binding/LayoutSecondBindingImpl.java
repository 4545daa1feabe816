/*
 * Binds the second server row layout, which declares no variables. The view constructor collects
 * fourteen slots through VIEW_INDEXES and passes the root, the flag image, two Lottie animations
 * and the operator and status texts to the base fields. Binding passes only clear the dirty flags.
 * The Object/View constructor takes views directly, without tag clearing or a rebind request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import senso.vpn.android.R;

public class LayoutSecondBindingImpl extends LayoutSecondBinding {

    /**
     * Slot 0, the root, is not listed; slots 2, 4, 5, 6 and 12 reach fields, and the rest are
     * mapped only.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.tvSubscription, 1);
        VIEW_INDEXES.put(R.id.ivMainFlag, 2);
        VIEW_INDEXES.put(R.id.laStatus, 3);
        VIEW_INDEXES.put(R.id.tvStatus, 4);
        VIEW_INDEXES.put(R.id.laSelected, 5);
        VIEW_INDEXES.put(R.id.laPre, 6);
        VIEW_INDEXES.put(R.id.tvCountry, 7);
        VIEW_INDEXES.put(R.id.ivMCI, 8);
        VIEW_INDEXES.put(R.id.ivMTN, 9);
        VIEW_INDEXES.put(R.id.ivRightel, 10);
        VIEW_INDEXES.put(R.id.ivWifi, 11);
        VIEW_INDEXES.put(R.id.tvOperator, 12);
        VIEW_INDEXES.put(R.id.laP2, 13);
    }

    /**
     * Starts at 0; the constructor's invalidateAll sets 2, and the next pass clears it.
     */
    public long dirtyFlags = 0;

    public LayoutSecondBindingImpl(Object obj,
                                  View view,
                                  final ConstraintLayout rootLayout,
                                  final AppCompatImageView mainFlagImage,
                                  final LottieAnimationView premiumAnimation,
                                  final LottieAnimationView selectedAnimation,
                                  final TextView operatorText,
                                  final TextView statusText) {

        super(obj, view, rootLayout, mainFlagImage, premiumAnimation, selectedAnimation, operatorText, statusText);
    }

    public LayoutSecondBindingImpl(View view) {
        // Fourteen is slot 0 plus the thirteen ids listed above.
        this(view, mapBindings(null, view, 14, null, VIEW_INDEXES));
    }

    private LayoutSecondBindingImpl(View view, Object[] views) {
        // laPre is the premium badge, laSelected the selected mark.
        this(null, view, (ConstraintLayout) views[0], (AppCompatImageView) views[2], (LottieAnimationView) views[6],
                (LottieAnimationView) views[5], (TextView) views[12], (TextView) views[4]);
        // operatorText comes from tvOperator in slot 12, not from tvCountry in slot 7.
        rootLayout.setTag(null);
        setRootTag(view);
        // Requests a rebind, so hasPendingBindings is true until that pass clears the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No observable fields exist, so no change needs a rebind.
        return false;
    }
}
