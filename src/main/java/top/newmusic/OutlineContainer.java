package top.newmusic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Border that JazzyViewPager lays over each page when its outline is enabled. It shows fully while
 * the page is being swiped; start() fades it out over 500 ms through OutlineAnimationTask.
 */
class OutlineContainer extends View {
    final Interpolator interpolator = new OutCubicInterpolator(this);
    final Runnable animationTask = new OutlineAnimationTask(this);
    long startTime;
    float outlineAlpha;
    private boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    OutlineContainer(Context context, int color) {
        super(context);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    void setOutlineAlpha(float alpha) {
        stop();
        outlineAlpha = alpha;
        invalidate();
    }

    void start() {
        if (!running && outlineAlpha > 0) {
            running = true;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            post(animationTask);
        }
    }

    void stop() {
        running = false;
        removeCallbacks(animationTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha((int) (255 * outlineAlpha));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
