/*
 * Draws a spinning arc driven by two ObjectAnimators that write through properties into the angle
 * setters, each of which invalidates so onDraw repaints. globalAnimator turns the base angle from
 * 0 to 360 every 2 seconds at a steady rate. sweepAnimator grows the extra sweep from 0 to 270
 * over 700ms and back. Attaching, detaching and visibility changes call start and stop, and the
 * running flag turns repeated calls into no-ops.
 */
package top.newmusic;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner: an arc that turns round while it grows and shrinks. It runs while it is shown;
 * start() and stop() also run and halt it.
 */
public class CircularProgress extends View {
    /**
     * The drawn arc is always at least 30 degrees, so it runs from 30 up to 270 + 30 = 300
     * degrees.
     */
    private static final float MIN_SWEEP = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ObjectAnimator globalAnimator;
    private final ObjectAnimator sweepAnimator;
    private float currentGlobalAngle, currentSweepAngle;
    /** How far the arc's tail has moved on while the arc shrank. */
    private float tailShift;
    private boolean running;

    @SuppressWarnings("unchecked")
    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CircularProgress);
        // The default stroke is 3dp, e.g. 6px at density 2.
        paint.setStrokeWidth(a.getDimension(Styleable.CircularProgress_borderWidth,
                3 * getResources().getDisplayMetrics().density));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF0090FF);

        globalAnimator = ObjectAnimator.ofFloat(this,
                new CircularGlobalAngleProperty(this, Float.class, "angle"), 0, 360);
        globalAnimator.setInterpolator(new LinearInterpolator());
        globalAnimator.setDuration(2000);
        globalAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator = ObjectAnimator.ofFloat(this,
                new CircularSweepAngleProperty(this, Float.class, "arc"), 0, 360 - 3 * MIN_SWEEP);
        sweepAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAnimator.setDuration(700);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes every other cycle shrink the arc back from 270 to 0.
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void start() {
        if (!running) {
            running = true;
            globalAnimator.start();
            sweepAnimator.start();
            invalidate();
        }
    }

    public void stop() {
        if (running) {
            running = false;
            globalAnimator.cancel();
            sweepAnimator.cancel();
            invalidate();
        }
    }

    float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    void setCurrentGlobalAngle(float angle) {
        currentGlobalAngle = angle;
        invalidate();
    }

    float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    void setCurrentSweepAngle(float angle) {
        if (angle < currentSweepAngle) {
            // When the arc shrinks, its start advances by the same amount, so the leading end
            // stays put. For example, a sweep going from 270 to 260 adds 10 to tailShift, and the
            // start moves 10 while start plus sweep is unchanged; % 360 keeps tailShift under a
            // full turn.
            tailShift = (tailShift + currentSweepAngle - angle) % 360;
        }
        currentSweepAngle = angle;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached while hidden stays stopped until it becomes visible.
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes of ancestors also arrive here and are ignored; only this view's own
        // visibility starts or stops it.
        if (changedView != this) {
            return;
        }
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Asks for 48dp, and resolveSize lets an exact or smaller parent spec win.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the thick stroke inside the view.
        float inset = paint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        arcBounds.set(left, top, left + side, top + side);
        // drawArc measures 0 degrees at three o'clock, clockwise, so -90 puts angle 0 at twelve
        // o'clock.
        canvas.drawArc(arcBounds, currentGlobalAngle + tailShift - 90, currentSweepAngle + MIN_SWEEP,
                false, paint);
    }
}
