/*
 * Moves a view vertically while window inset animations run. The running animations are scanned
 * for the first one whose type mask has bit 8 set. That animation's interpolated fraction then
 * sets the view's Y translation between translationOffset and 0.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

public final class InsetsTranslator {
    public final View view;
    public int translationOffset;

    public int lastOffset;
    public final int[] location;
    public WindowInsets insets;

    public InsetsTranslator(View view) {
        this.location = new int[2];
        this.view = view;
    }

    public final void applyAnimationTranslation(WindowInsetsCompat windowInsets, List runningAnimations) {
        Iterator iterator = runningAnimations.iterator();
        while (iterator.hasNext()) {
            WindowInsetsAnimationCompat insetsAnim = (WindowInsetsAnimationCompat) iterator.next();
            if ((insetsAnim.getTypeMask() & 8) != 0) {
                float fraction = insetsAnim.getInterpolatedFraction();
                // A fraction of 0 gives translationOffset and 1 gives 0. For example, an offset of
                // 100 at fraction 0.25 gives 75.
                float translation = AnimationUtils.lerp(this.translationOffset, 0, fraction);
                this.view.setTranslationY(translation);
                // Only the first matching animation is applied, and later ones are ignored.
                break;
            }
        }
    }
}
