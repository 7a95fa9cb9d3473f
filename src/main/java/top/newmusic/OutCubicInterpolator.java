package top.newmusic;

import android.view.animation.Interpolator;

// Cubic ease-out curve.
class OutCubicInterpolator implements Interpolator {
    final OutlineContainer container;

    OutCubicInterpolator(OutlineContainer paramOutlineContainer) {
        this.container = paramOutlineContainer;
    }

    public float getInterpolation(float paramFloat) {
        float f = paramFloat - 1.0F;
        return 1.0F + f * (f * f);
    }
}
