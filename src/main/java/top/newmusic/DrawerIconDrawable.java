/*
 * Scales its bars to whatever bounds it is given, so the 24 dp figure only sets the reported
 * intrinsic size. Colour, alpha and colour filter all go to one Paint, and each change redraws.
 */
package top.newmusic;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The drawer button's glyph: three horizontal bars in one colour, 24 dp square.
 */
class DrawerIconDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    DrawerIconDrawable(Resources resources) {
        // Converts 24 dp to pixels, so at density 2.0 this gives 48.
        size = Math.round(24 * resources.getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bar = b.height() / 10f;
        for (int i = 0; i < 3; i++) {
            // Bars start at 20%, 45% and 70% of the height, are each 10% tall and are inset 10% at
            // both sides. For a 48 px square the tops are 9.6, 21.6 and 33.6, each bar 4.8 tall.
            float top = b.top + b.height() * (2 + 2.5f * i) / 10f;
            canvas.drawRect(b.left + bar, top, b.right - bar, top + bar, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
