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
 * Binding for the main screen layout; every field is a view resolved once at inflation and never
 * reassigned, so callers hold the same view instance for the binding's whole life.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TextView adWatchText;

    /**
     * Binding of the included country sheet layout rather than a plain view; its own views are
     * reached through it.
     */
    public final ServerListBinding countryInclude;

    public final MaterialButton addTimeButton;

    public final MaterialButton premiumButton;

    public final MaterialButton btnReCharge;

    public final SwitchCompat connectTypeSwitch;

    public final ConstraintLayout clBtn;

    public final ConstraintLayout clCountry;

    public final LinearLayoutCompat clCountryRoot;

    public final ConstraintLayout clPlan;

    public final ConstraintLayout clPreDesc;

    public final ConstraintLayout clPremium;

    public final ImageView arrowImage;

    public final ImageView connectStatusImage;

    public final AppCompatImageView ivMainFlag;

    public final AppCompatImageView ivMainFlagRoot;

    public final AppCompatImageView ivOffer;

    public final AppCompatImageView shareImage;

    public final LottieAnimationView lavPre;

    public final LottieAnimationView lavPre2;

    public final RipplePulseLayout ripplePulseLayout;

    public final LinearLayoutCompat connectStatusLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout llPremiumBottom;

    public final ConstraintLayout llTimer;

    public final LinearLayout llWait;

    public final LinearLayout wifiLayout;

    public final ProgressView pbConnect;

    public final ProgressBar pbCurrentConfig;

    public final ProgressBar pbIp;

    public final ProgressBar pbPlan;

    public final LinearLayoutCompat profileDownloader;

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
     * Parameters arrive in the fixed order the subclass reads them from the inflated view array;
     * swapping two of the same type compiles but wires the wrong views.
     */
    public ActivityMainBinding(Object obj, View view, TextView txtAds, ServerListBinding layoutServerList,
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

        this.adWatchText = txtAds;
        this.countryInclude = layoutServerList;
        this.addTimeButton = btnAddTime;
        this.premiumButton = btnPremium;
        this.btnReCharge = btnReCharge;
        this.connectTypeSwitch = cbConnectType;
        this.clBtn = clBtn;
        this.clCountry = clCountry;
        this.clCountryRoot = clCountryRoot;
        this.clPlan = clPlan;
        this.clPreDesc = clPreDesc;
        this.clPremium = clPremium;
        this.arrowImage = ivArrow;
        this.connectStatusImage = ivConnectStatus;
        this.ivMainFlag = ivMainFlag;
        this.ivMainFlagRoot = ivMainFlagRoot;
        this.ivOffer = ivOffer;
        this.shareImage = ivShare;
        this.lavPre = lavPre;
        this.lavPre2 = lavPre2;
        this.ripplePulseLayout = layoutRipplepulse;
        this.connectStatusLayout = llConnectStatus;
        this.headerLayout = llHeader;
        this.llPremiumBottom = llPremiumBottom;
        this.llTimer = llTimer;
        this.llWait = llWait;
        this.wifiLayout = llWifi;
        this.pbConnect = pbConnect;
        this.pbCurrentConfig = pbCurrentConfig;
        this.pbIp = pbIp;
        this.pbPlan = pbPlan;
        this.profileDownloader = profileDownloader;
        // The parameter shares its name with the field, so the this prefix is what makes the
        // assignment reach the field.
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

    public TextView getTvState() {
        return connectStatusText;
    }

    public TextView getTvConnect() {
        return connectStatusText;
    }
}
