/*
 * Base binding for the second server row layout: the constructor stores the root, the flag image,
 * two Lottie animation views and the operator and status texts in final fields, set once and never
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutSecondBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final AppCompatImageView ivMainFlag;
    public final LottieAnimationView laPre;
    public final LottieAnimationView selectedAnimation;
    public final TextView operatorText;
    public final TextView statusText;
    public final ConstraintLayout rootLayout;

    public LayoutSecondBinding(Object obj,
                                      View view,
                                      final ConstraintLayout rootLayout,
                                      final AppCompatImageView mainFlagImage,
                                      final LottieAnimationView premiumAnimation,
                                      final LottieAnimationView selectedAnimation,
                                      final TextView operatorText,
                                      final TextView statusText) {
        // Zero observable fields are tracked, so nothing here reacts to model changes.
        super(obj, view, 0);

        this.rootLayout = rootLayout;

        // Parameter names differ from field names: mainFlagImage becomes ivMainFlag and
        // premiumAnimation becomes laPre.
        this.ivMainFlag = mainFlagImage;
        this.laPre = premiumAnimation;
        this.selectedAnimation = selectedAnimation;

        this.operatorText = operatorText;
        this.statusText = statusText;
    }
}
