/*
 * Base binding for a server row: the constructor stores the root layout, divider, arrow and flag
 * images and the two text views in final fields once, so subclasses only choose which inflated
 * views fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemServerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final View divider;
    public final AppCompatImageView ivArrow;
    public final AppCompatImageView ivMainFlag;
    public final TextView statusText;
    public final TextView countryText;
    public final ConstraintLayout rootLayout;

    public ItemServerBinding(Object obj,
                                View view,
                                final ConstraintLayout rootLayout,
                                final View divider,
                                final AppCompatImageView ivArrow,
                                final AppCompatImageView ivMainFlag,
                                final TextView statusText,
                                final TextView countryText) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why the
        // subclass's onFieldChange can always return false.
        super(obj, view, 0);

        this.rootLayout = rootLayout;
        this.divider = divider;
        this.ivArrow = ivArrow;

        this.ivMainFlag = ivMainFlag;
        this.statusText = statusText;
        this.countryText = countryText;
    }
}
