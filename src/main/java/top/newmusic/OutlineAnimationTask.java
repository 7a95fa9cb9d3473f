package top.newmusic;

import android.view.animation.AnimationUtils;

class OutlineAnimationTask implements Runnable {
    final OutlineContainer outline;

    OutlineAnimationTask(OutlineContainer paramOutlineContainer) {
        this.outline = paramOutlineContainer;
    }

    public void run() {
        long l = AnimationUtils.currentAnimationTimeMillis() - this.outline.startTime;
        if (l >= 500L) {
            this.outline.outlineAlpha = 0.0F;
            this.outline.invalidate();
            this.outline.stop();
            return;
        }
        this.outline.outlineAlpha = this.outline.interpolator.getInterpolation(1.0F - l / 500.0F);
        this.outline.invalidate();
        // Next frame in about 16 ms
        this.outline.postDelayed(this.outline.animationTask, 16L);
    }
}
