/*
 * Interpolator that maps input linearly between evenly spaced sample values, clamping at 0 and 1.
 */
package ui.animation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        int lastIndex = values.length - 1;
        // The min keeps pos + 1 inside the array when input times lastIndex rounds up to
        // lastIndex.
        int pos = Math.min((int) (input * lastIndex), lastIndex - 1);

        // Example: values {0, 0.2, 1} and input 0.75 give pos 1 and 0.8 × 0.5 + 0.2 = 0.6.
        return (values[pos + 1] - values[pos]) * ((input - (pos * step)) / step) + values[pos];
    }
}
