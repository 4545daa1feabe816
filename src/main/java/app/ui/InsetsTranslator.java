package app.ui;

import android.view.View;
import android.view.WindowInsets;

import java.util.Iterator;
import java.util.List;

import w0.i2_2;
import w0.u1_2;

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

    /**
     * Only the first animation whose type mask has bit 8 set moves the view; the rest are ignored.
     */
    public final void applyAnimationTranslation(i2_2 insetsAnimation, List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            u1_2 insetsAnim = (u1_2) iterator.next();
            if ((insetsAnim.a.c() & 8) != 0) {
                int i = this.translationOffset;
                float fraction = insetsAnim.a.b();
                // Interpolates from translationOffset toward 0 by the animation fraction, e.g.
                // offset 100 at fraction 0.25 gives 75.
                float translation = f7.a_2.c(fraction, i, 0);
                this.view.setTranslationY(translation);
                break;
            }
        }
    }
}
