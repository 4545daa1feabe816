package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Common fields for the connected VPN status layout, listed in the order that subclasses pass them
 * to the constructor.
 */
public abstract class VpnStatusBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final View divider;
    public final AppCompatImageView mainFlagImage;
    public final AppCompatImageView arrowImage;
    public final TextView statusText;
    public final TextView countryText;
    public final ConstraintLayout rootLayout;

    public VpnStatusBaseBinding(Object obj,
                                View view,
                                final ConstraintLayout rootLayout,
                                final View divider,
                                final AppCompatImageView mainFlagImage,
                                final AppCompatImageView arrowImage,
                                final TextView statusText,
                                final TextView countryText) {
        // Passes 0 as the count of observed local fields, because this binding observes no fields
        // of its own.
        super(0, view, obj);

        this.rootLayout = rootLayout;
        this.divider = divider;
        this.mainFlagImage = mainFlagImage;

        this.arrowImage = arrowImage;
        this.statusText = statusText;
        this.countryText = countryText;
    }
}
