/*
 * Interpolator that maps linear progress t to 1 + (t - 1)^3, so the value changes fast at first
 * and slowly near the end.
 */
package top.newmusic;

import android.view.animation.Interpolator;

// Cubic ease-out curve.
class OutCubicInterpolator implements Interpolator {
    final OutlineContainer container;

    OutCubicInterpolator(OutlineContainer container) {
        this.container = container;
    }

    /**
     * Example: t = 0.5 gives f = -0.5, and 1 + (-0.125) = 0.875; t = 0 gives 0 and t = 1 gives 1.
     */
    public float getInterpolation(float input) {
        float f = input - 1.0F;
        return 1.0F + f * (f * f);
    }
}
