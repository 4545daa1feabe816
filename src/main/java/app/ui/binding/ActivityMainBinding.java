/*
 * Holds direct references to the views of the main screen's layout, handed in already located by a
 * subclass, plus the binding of the included country sheet. Each view parameter of the constructor
 * is stored in one final field, so a field's view is fixed for the life of the binding. A view's
 * position in the argument list decides which field receives it. Callers reach the screen's
 * widgets through these fields instead of looking them up by id. The three getters return the
 * connection-status label under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.skydoves.progressview.ProgressView;

import ixlevia.ui.customviews.RipplePulseLayout;
import ixlevia.ui.customviews.ShadowView;

/**
 * Declared abstract because ViewDataBinding leaves executeBindings, hasPendingBindings,
 * invalidateAll, setVariable and onFieldChange to a subclass, which must also locate the views and
 * pass them in this constructor's order.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TextView adWatchText;

    /**
     * Holds a nested binding rather than a view: the sheet's own views sit one level down, reached
     * as countryInclude plus that binding's fields.
     */
    public final BottomSheetCountryBinding countryInclude;

    public final MaterialButton addTimeButton;

    public final MaterialButton premiumButton;

    public final MaterialButton reChargeButton;

    public final SwitchCompat connectTypeSwitch;

    public final ConstraintLayout buttonLayout;

    public final ConstraintLayout countryLayout;

    public final LinearLayoutCompat countryRootLayout;

    public final ConstraintLayout planLayout;

    public final ConstraintLayout premiumDescLayout;

    public final ConstraintLayout premiumLayout;

    public final ImageView arrowImage;

    public final ImageView connectStatusImage;

    public final AppCompatImageView mainFlagImage;

    public final AppCompatImageView mainFlagRootImage;

    public final AppCompatImageView offerImage;

    public final AppCompatImageView shareImage;

    public final LottieAnimationView preLottie;

    public final LottieAnimationView preLottie2;

    public final RipplePulseLayout ripplePulseLayout;

    public final LinearLayoutCompat connectStatusLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout premiumBottomLayout;

    public final ConstraintLayout timerLayout;

    public final LinearLayout waitLayout;

    public final LinearLayout wifiLayout;

    /**
     * Typed as the progressview library's ProgressView, unlike the three ProgressBar fields below,
     * so callers use that library's API here and not ProgressBar's.
     */
    public final ProgressView connectProgress;

    public final ProgressBar currentConfigProgress;

    public final ProgressBar ipProgress;

    public final ProgressBar planProgress;

    public final LinearLayoutCompat profileDownloaderLayout;

    public final ShadowView shadowView;

    public final TextView connectStatusText;

    public final TextView countDownText;

    public final TextView currentPlanText;

    public final TextView currentServerNameText;

    public final TextView currentServerNameRootText;

    public final TextView currentServerSubNameText;

    public final TextView ipText;

    public final TextView isFreeText;

    public final TextView planStatusText;

    public final TextView waitText;

    /**
     * obj goes to the base class as the binding component and view becomes the root; the rest are
     * the views in the order the subclass's mapping array supplies them. Many neighbouring
     * parameters share a type, so a reordering here that is not mirrored in every caller would
     * compile and quietly put views in the wrong fields.
     */
    public ActivityMainBinding(Object obj, View view, TextView txtAds, BottomSheetCountryBinding layoutServerList,
                               MaterialButton btnAddTime, MaterialButton btnPremium, MaterialButton btnReCharge, SwitchCompat cbConnectType,
                               ConstraintLayout clBtn, ConstraintLayout clCountry, LinearLayoutCompat clCountryRoot, ConstraintLayout clPlan,
                               ConstraintLayout clPreDesc, ConstraintLayout clPremium, ImageView ivArrow,
                               ImageView ivConnectStatus, AppCompatImageView ivMainFlag, AppCompatImageView ivMainFlagRoot,
                               AppCompatImageView ivOffer, AppCompatImageView ivShare, LottieAnimationView lavPre, LottieAnimationView lavPre2,
                               RipplePulseLayout layoutRipplepulse, LinearLayoutCompat llConnectStatus, ConstraintLayout llHeader,
                               ConstraintLayout llPremiumBottom, ConstraintLayout llTimer, LinearLayout llWait, LinearLayout llWifi,
                               ProgressView pbConnect, ProgressBar pbCurrentConfig, ProgressBar pbIp,
                               ProgressBar pbPlan, LinearLayoutCompat profileDownloader, ShadowView shadowView,
                               TextView tvConnectStatus, TextView tvCountDownTimer, TextView tvCurrentPlan, TextView tvCurrentServerName,
                               TextView tvCurrentServerNameRoot, TextView tvCurrentServerSubName, TextView tvIp, TextView tvIsFree,
                               TextView tvPlanStatus, TextView tvWait) {
        // The 1 passed to the base class alongside the root view and the caller's object is the
        // one observed field, the included sheet; the register and update-password bindings pass 0.
        super(obj, view, 1);

        // Field names differ from the parameter names, which follow the layout ids: txtAds becomes
        // adWatchText, layoutServerList becomes countryInclude and cbConnectType becomes
        // connectTypeSwitch, so search by field name when tracing a view back to the layout.
        this.adWatchText = txtAds;
        this.countryInclude = layoutServerList;
        this.addTimeButton = btnAddTime;
        this.premiumButton = btnPremium;
        this.reChargeButton = btnReCharge;
        this.connectTypeSwitch = cbConnectType;
        this.buttonLayout = clBtn;
        this.countryLayout = clCountry;
        this.countryRootLayout = clCountryRoot;
        this.planLayout = clPlan;
        this.premiumDescLayout = clPreDesc;
        this.premiumLayout = clPremium;
        this.arrowImage = ivArrow;
        this.connectStatusImage = ivConnectStatus;
        this.mainFlagImage = ivMainFlag;
        this.mainFlagRootImage = ivMainFlagRoot;
        this.offerImage = ivOffer;
        this.shareImage = ivShare;
        this.preLottie = lavPre;
        this.preLottie2 = lavPre2;
        this.ripplePulseLayout = layoutRipplepulse;
        this.connectStatusLayout = llConnectStatus;
        this.headerLayout = llHeader;
        this.premiumBottomLayout = llPremiumBottom;
        this.timerLayout = llTimer;
        this.waitLayout = llWait;
        this.wifiLayout = llWifi;
        this.connectProgress = pbConnect;
        this.currentConfigProgress = pbCurrentConfig;
        this.ipProgress = pbIp;
        this.planProgress = pbPlan;
        this.profileDownloaderLayout = profileDownloader;
        this.shadowView = shadowView;
        this.connectStatusText = tvConnectStatus;
        this.countDownText = tvCountDownTimer;
        this.currentPlanText = tvCurrentPlan;
        this.currentServerNameText = tvCurrentServerName;
        this.currentServerNameRootText = tvCurrentServerNameRoot;
        this.currentServerSubNameText = tvCurrentServerSubName;
        this.ipText = tvIp;
        this.isFreeText = tvIsFree;
        this.planStatusText = tvPlanStatus;
        this.waitText = tvWait;
    }

    // The status label is read under these names too.
    public TextView getTvStatus() {
        return connectStatusText;
    }

    /**
     * All three accessors return the same connectStatusText view, so text set through one of them
     * is what the other two read back.
     */
    public TextView getTvState() {
        return connectStatusText;
    }

    public TextView getTvConnect() {
        return connectStatusText;
    }
}
