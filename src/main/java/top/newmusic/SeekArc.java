/*
 * The constructor reads every setting from the layout attributes once. The setters change a paint
 * or field and invalidate, and onDraw rebuilds the geometry from the fields on each pass. A drag
 * flows from onTouchEvent through updateOnTouch into updateProgress, which clamps the value, tells
 * the listener and redraws.
 */
package top.newmusic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Circular seek bar: a background arc with the progress drawn over it and a round thumb at its
 * end. A touch moves the progress to the touched point of the arc and reports it to the listener.
 * Angles are degrees from the top; the arc starts at startAngle + rotation and spans sweepAngle,
 * clockwise unless clockwise is false.
 */
public class SeekArc extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Angles are whole degrees. Progress stays within 0 to max only when set through
     * updateProgress, since the constructor takes the attribute as given.
     */
    private int max, progress, startAngle, sweepAngle, rotation;
    private boolean clockwise;
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SeekArc);
        max = a.getInt(Styleable.SeekArc_max, 100);
        progress = a.getInt(Styleable.SeekArc_progress, 0);
        // Stroke defaults scale by display density, so 4 and 2 become 8 and 4 pixels at density 2.
        progressPaint.setStrokeWidth(a.getDimension(Styleable.SeekArc_progressWidth, 4 * density));
        arcPaint.setStrokeWidth(a.getDimension(Styleable.SeekArc_arcWidth, 2 * density));
        rotation = a.getInt(Styleable.SeekArc_rotation, 0);
        startAngle = a.getInt(Styleable.SeekArc_startAngle, 0);
        sweepAngle = a.getInt(Styleable.SeekArc_sweepAngle, 360);
        arcPaint.setColor(a.getColor(Styleable.SeekArc_arcColor, 0xFFD3D3D3));
        progressPaint.setColor(a.getColor(Styleable.SeekArc_progressColor, 0xFF0090FF));
        boolean round = a.getBoolean(Styleable.SeekArc_roundEdges, false);
        clockwise = a.getBoolean(Styleable.SeekArc_clockwise, true);
        setEnabled(a.getBoolean(Styleable.SeekArc_enabled, true));
        a.recycle();
        arcPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        progressPaint.setStrokeCap(arcPaint.getStrokeCap());
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // fromUser false lets the listener tell changes made in code from drags.
        updateProgress(progress, false);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setArcWidth(int width) {
        arcPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    private void updateProgress(int value, boolean fromUser) {
        // With max 100, a value of 130 becomes 100 and -5 becomes 0. The listener is told even
        // when the value did not change.
        progress = Math.max(0, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled arc leaves the touch unconsumed.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                updateOnTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking(this);
                }
                break;
            default:
                break;
        }
        // Returning true after a down is what keeps move and up events coming to this view.
        return true;
    }

    /**
     * Turns the touched point into its angle along the arc; a touch beyond the sweep is ignored.
     */
    private void updateOnTouch(float x, float y) {
        // atan2 of the offset from the centre gives degrees clockwise from the top, in -180 to
        // 180; a touch straight right of centre gives 90.
        double fromTop = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        double along = (fromTop - startAngle - rotation) * (clockwise ? 1 : -1);
        // Brings the angle into 0 to 360: with startAngle 30 and no rotation, a touch at the top
        // gives -30, then 330.
        along = (along % 360 + 360) % 360;
        if (along <= sweepAngle) {
            // Maps the angle onto the range: 90 degrees of a 360 sweep with max 100 gives 25.
            updateProgress((int) Math.round(along * max / sweepAngle), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(arcPaint.getStrokeWidth(), progressPaint.getStrokeWidth());
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - 2 * stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int direction = clockwise ? 1 : -1;
        // Canvas angles start at three o'clock, so 90 is taken off to measure from the top.
        float arcStart = startAngle + rotation - 90;
        // A max of 0 draws no progress. Progress 50 of max 100 on a 270 sweep gives 135 degrees,
        // negated when counter-clockwise.
        float progressSweep = max > 0 ? (float) progress * sweepAngle / max * direction : 0;
        canvas.drawArc(arcRect, arcStart, sweepAngle * direction, false, arcPaint);
        canvas.drawArc(arcRect, arcStart, progressSweep, false, progressPaint);
        if (isEnabled()) {
            double end = Math.toRadians(arcStart + progressSweep);
            // The progress paint is switched to fill for the thumb and set back to stroke, since
            // the progress arc uses the same paint on the next draw.
            progressPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx + radius * (float) Math.cos(end), cy + radius * (float) Math.sin(end),
                    1.5f * stroke, progressPaint);
            progressPaint.setStyle(Paint.Style.STROKE);
        }
    }
}
