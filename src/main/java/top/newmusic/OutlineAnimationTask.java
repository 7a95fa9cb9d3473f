/*
 * Frame step that fades an OutlineContainer's outline. Each run sets outlineAlpha from the time
 * elapsed since startTime, redraws, and reposts itself until 500 ms have passed. At that point it
 * zeroes the alpha and stops the container.
 */
package top.newmusic;

import android.view.animation.AnimationUtils;

class OutlineAnimationTask implements Runnable {
    final OutlineContainer outline;

    OutlineAnimationTask(OutlineContainer outline) {
        this.outline = outline;
    }

    public void run() {
        // The container's startTime must be set before this task is first posted.
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - this.outline.startTime;
        if (elapsed >= 500L) {
            this.outline.outlineAlpha = 0.0F;
            this.outline.invalidate();
            // Returns without reposting, which ends the frame loop.
            this.outline.stop();
            return;
        }
        // The interpolator gets the remaining fraction; at 250 ms that is 1 - 0.5 = 0.5.
        this.outline.outlineAlpha = this.outline.interpolator.getInterpolation(1.0F - elapsed / 500.0F);
        this.outline.invalidate();
        // Next frame in about 16 ms
        this.outline.postDelayed(this.outline.animationTask, 16L);
    }
}
