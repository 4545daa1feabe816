/*
 * Finds every view of the main screen's layout in one pass, hands them to ActivityMainBinding and
 * then keeps the included country sheet in step with this binding. The static tables tell
 * mapBindings where each view goes in a 68-slot array: slot 0 is the root, slot 1 the included
 * sheet and slots 2 to 67 the views with ids. The private constructor then casts the slots into
 * the superclass's parameters. The layout has no variables or expressions, so rebinding only
 * clears the dirty bits and forwards to the sheet. Dirty bit 1 records a change on the sheet and
 * bit 2 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.skydoves.progressview.ProgressView;

import senso.vpn.android.BR;
import senso.vpn.android.R;

import ixlevia.ui.customviews.RipplePulseLayout;
import ixlevia.ui.customviews.ShadowView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Describes the included layouts for each containing view; built with 68 rows to match the
     * slot count later passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps each layout view id to the slot that mapBindings fills with that view.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(68);
        // Only row 0 is filled because the include sits directly inside the root view in slot 0;
        // every other row stays empty.
        String[] layouts = new String[]{"bottom_sheet_country"};
        // Index 1 here must match the objArr[1] cast to BottomSheetCountryBinding in the constructor.
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.bottom_sheet_country};
        ((String[][]) INCLUDES.layouts)[0] = layouts;
        ((int[][]) INCLUDES.indexes)[0] = indexes;
        ((int[][]) INCLUDES.layoutIds)[0] = layoutIds;

        // Example: R.id.tvConnectStatus is put at 46, so mapBindings stores that view in
        // objArr[46], which the constructor casts to TextView and passes on as connectStatusText.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.glStart, 2);
        VIEWS_WITH_IDS.put(R.id.glEnd, 3);
        VIEWS_WITH_IDS.put(R.id.llWifi, 4);
        VIEWS_WITH_IDS.put(R.id.llInfo, 5);
        VIEWS_WITH_IDS.put(R.id.tvCurrent, 6);
        VIEWS_WITH_IDS.put(R.id.tvIp, 7);
        VIEWS_WITH_IDS.put(R.id.pbIp, 8);
        VIEWS_WITH_IDS.put(R.id.tvPlan, 9);
        VIEWS_WITH_IDS.put(R.id.tvRemainDays, 10);
        VIEWS_WITH_IDS.put(R.id.pbPlan, 11);
        VIEWS_WITH_IDS.put(R.id.clPlan, 12);
        VIEWS_WITH_IDS.put(R.id.lav1, 13);
        VIEWS_WITH_IDS.put(R.id.tvCurrentPlan, 14);
        VIEWS_WITH_IDS.put(R.id.btnReCharge, 15);
        VIEWS_WITH_IDS.put(R.id.tvPlanStatus, 16);
        VIEWS_WITH_IDS.put(R.id.clCountryRoot, 17);
        VIEWS_WITH_IDS.put(R.id.ivMainFlagRoot, 18);
        VIEWS_WITH_IDS.put(R.id.tvCurrentServerNameRoot, 19);
        VIEWS_WITH_IDS.put(R.id.clPremium, 20);
        VIEWS_WITH_IDS.put(R.id.lav, 21);
        VIEWS_WITH_IDS.put(R.id.lavPre, 22);
        VIEWS_WITH_IDS.put(R.id.lavPre2, 23);
        VIEWS_WITH_IDS.put(R.id.clPreDesc, 24);
        VIEWS_WITH_IDS.put(R.id.llA, 25);
        VIEWS_WITH_IDS.put(R.id.llB, 26);
        VIEWS_WITH_IDS.put(R.id.llC, 27);
        VIEWS_WITH_IDS.put(R.id.llD, 28);
        VIEWS_WITH_IDS.put(R.id.btnPremium, 29);
        VIEWS_WITH_IDS.put(R.id.tvAdMsg, 30);
        VIEWS_WITH_IDS.put(R.id.tvAdMsgEn, 31);
        VIEWS_WITH_IDS.put(R.id.profileDownloader, 32);
        VIEWS_WITH_IDS.put(R.id.connectType, 33);
        VIEWS_WITH_IDS.put(R.id.tvFindServer, 34);
        VIEWS_WITH_IDS.put(R.id.llConnectOption, 35);
        VIEWS_WITH_IDS.put(R.id.cbConnectType, 36);
        VIEWS_WITH_IDS.put(R.id.ivOffer, 37);
        VIEWS_WITH_IDS.put(R.id.pbConnect, 38);
        VIEWS_WITH_IDS.put(R.id.llWait, 39);
        VIEWS_WITH_IDS.put(R.id.tvWait, 40);
        VIEWS_WITH_IDS.put(R.id.ivShare, 41);
        VIEWS_WITH_IDS.put(R.id.layout_ripplepulse, 42);
        VIEWS_WITH_IDS.put(R.id.shadow_view, 43);
        VIEWS_WITH_IDS.put(R.id.llConnectStatus, 44);
        VIEWS_WITH_IDS.put(R.id.ivConnectStatus, 45);
        VIEWS_WITH_IDS.put(R.id.tvConnectStatus, 46);
        VIEWS_WITH_IDS.put(R.id.ivLogo, 47);
        VIEWS_WITH_IDS.put(R.id.llHeader, 48);
        VIEWS_WITH_IDS.put(R.id.ivArrow, 49);
        VIEWS_WITH_IDS.put(R.id.clCountry, 50);
        VIEWS_WITH_IDS.put(R.id.pbCurrentConfig, 51);
        VIEWS_WITH_IDS.put(R.id.ivMainFlag, 52);
        VIEWS_WITH_IDS.put(R.id.tvCurrentServerName, 53);
        VIEWS_WITH_IDS.put(R.id.tvCurrentServerSubName, 54);
        VIEWS_WITH_IDS.put(R.id.tvIsFree, 55);
        VIEWS_WITH_IDS.put(R.id.ivRefresh, 56);
        VIEWS_WITH_IDS.put(R.id.llTimer, 57);
        VIEWS_WITH_IDS.put(R.id.lottie, 58);
        VIEWS_WITH_IDS.put(R.id.tvCountDownTimer, 59);
        VIEWS_WITH_IDS.put(R.id.tvRemain, 60);
        VIEWS_WITH_IDS.put(R.id.llPremiumBottom, 61);
        VIEWS_WITH_IDS.put(R.id.lavC, 62);
        VIEWS_WITH_IDS.put(R.id.tvP, 63);
        VIEWS_WITH_IDS.put(R.id.clBtn, 64);
        VIEWS_WITH_IDS.put(R.id.btnAddTime, 65);
        VIEWS_WITH_IDS.put(R.id.lottieVideo, 66);
        VIEWS_WITH_IDS.put(R.id.adWatch, 67);
    }

    public ActivityMainBindingImpl(View view) {
        // Passes a null binding component; mapBindings walks the view tree once and returns the
        // 68-slot array that the private constructor unpacks.
        this(view, mapBindings(null, view, 68, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityMainBindingImpl(View view, Object[] objArr) {
        // The argument order follows the superclass constructor one parameter at a time, with slot
        // numbers taken from VIEWS_WITH_IDS; for example btnAddTime's 65 becomes addTimeButton. A
        // wrong slot only throws when the cast type differs, so views of the same type would be
        // swapped without an error.
        super(
                null,
                view,
                (TextView) objArr[67],
                (BottomSheetCountryBinding) objArr[1],
                (MaterialButton) objArr[65],
                (MaterialButton) objArr[29],
                (MaterialButton) objArr[15],
                (SwitchCompat) objArr[36],
                (ConstraintLayout) objArr[64],
                (ConstraintLayout) objArr[50],
                (LinearLayoutCompat) objArr[17],
                (ConstraintLayout) objArr[12],
                (ConstraintLayout) objArr[24],
                (ConstraintLayout) objArr[20],
                (ImageView) objArr[49],
                (ImageView) objArr[45],
                (AppCompatImageView) objArr[52],
                (AppCompatImageView) objArr[18],
                (AppCompatImageView) objArr[37],
                (AppCompatImageView) objArr[41],
                (LottieAnimationView) objArr[22],
                (LottieAnimationView) objArr[23],
                (RipplePulseLayout) objArr[42],
                (LinearLayoutCompat) objArr[44],
                (ConstraintLayout) objArr[48],
                (ConstraintLayout) objArr[61],
                (ConstraintLayout) objArr[57],
                (LinearLayout) objArr[39],
                (LinearLayout) objArr[4],
                (ProgressView) objArr[38],
                (ProgressBar) objArr[51],
                (ProgressBar) objArr[8],
                (ProgressBar) objArr[11],
                (LinearLayoutCompat) objArr[32],
                (ShadowView) objArr[43],
                (TextView) objArr[46],
                (TextView) objArr[59],
                (TextView) objArr[14],
                (TextView) objArr[53],
                (TextView) objArr[19],
                (TextView) objArr[54],
                (TextView) objArr[7],
                (TextView) objArr[55],
                (TextView) objArr[16],
                (TextView) objArr[40]
        );
        // Views of the layout that the binding does not keep; cast only to check their types.
        Guideline endGuideline = (Guideline) objArr[3];
        Guideline startGuideline = (Guideline) objArr[2];
        AppCompatTextView logoText = (AppCompatTextView) objArr[47];
        ImageView refreshImage = (ImageView) objArr[56];
        LottieAnimationView premiumLottie = (LottieAnimationView) objArr[21];
        LottieAnimationView planLottie = (LottieAnimationView) objArr[13];
        LottieAnimationView premiumBottomLottie = (LottieAnimationView) objArr[62];
        LinearLayout layoutA = (LinearLayout) objArr[25];
        LinearLayout layoutB = (LinearLayout) objArr[26];
        LinearLayout layoutC = (LinearLayout) objArr[27];
        LinearLayoutCompat connectOptionLayout = (LinearLayoutCompat) objArr[35];
        LinearLayout layoutD = (LinearLayout) objArr[28];
        LinearLayoutCompat infoLayout = (LinearLayoutCompat) objArr[5];
        LottieAnimationView timerLottie = (LottieAnimationView) objArr[58];
        LottieAnimationView videoLottie = (LottieAnimationView) objArr[66];
        ShadowView adMessageShadow = (ShadowView) objArr[30];
        ShadowView adMessageEnShadow = (ShadowView) objArr[31];
        TextView currentText = (TextView) objArr[6];
        TextView findServerText = (TextView) objArr[34];
        TextView pText = (TextView) objArr[63];
        TextView planText = (TextView) objArr[9];
        TextView remainText = (TextView) objArr[60];
        TextView remainDaysText = (TextView) objArr[10];
        // Links the included binding back to this one so it can refer to its container; skipped
        // when the include is absent.
        if (countryInclude != null) {
            setContainedBinding(countryInclude);
        }
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // The root's tag, which marked it for mapBindings, was cleared just above; setRootTag now
        // stores this binding on the root view so the binding can be found from that view.
        setRootTag(view);
        // Sets bit 2, invalidates the sheet and schedules the first rebind, so the screen and the
        // sheet are bound together.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions of its own to evaluate, so it clears all dirty bits under the
        // same lock the other flag updates use.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after the flags are cleared, so a sheet change that arrives during this call sets
        // bit 1 again and causes a fresh rebind.
        executeBindingsOn(countryInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return countryInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The sheet is invalidated before the rebind is requested, so one pass refreshes both
        // bindings.
        countryInclude.invalidateAll();
        requestRebind();
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner args) {
        super.setLifecycleOwner(args);
        countryInclude.setLifecycleOwner(args);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included sheet: any change of it needs a rebind of this binding too.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Returning true lets the base class schedule a rebind for this change.
            return true;
        }
        return false;
    }
}
