/*
 * Draws a horizontal row of page dots on top of an ImageView. Every dot gets an outline, the
 * current page's dot is filled, and while percent is above zero the fill fades from the current
 * dot to the next one. setIndicatorsCount computes the centered start position, setCurrentPage and
 * setPercent only store values, and onDraw reads all of them.
 */
package top.newmusic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class PageIndicator extends ImageView {

    private Paint strokePaint,fillPaint;
    private int totalWidth;
    private float startX,percent;
    private int indicatorsCount,currentPage;

    public PageIndicator(Context context)
    {
        super(context);
        initPaints();
    }

    public PageIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints()
    {
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(config.themeColor);
        this.fillPaint.setAntiAlias(true);

        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(config.textColor);
        this.strokePaint.setAntiAlias(true);
    }

    private void updateLayout()
    {
        this.totalWidth = 18 * this.indicatorsCount;
        int screenWidth = config.appContext.getResources().getDisplayMetrics().widthPixels;
        if(config.isTabletScreen()) {
            screenWidth = screenWidth / 2 ;
        }
        // Dots sit 18 px apart. With 5 dots on a 1080 px wide phone, totalWidth is 90 and startX
        // is 495; on a tablet the width is halved first, giving 225. This runs only from
        // setIndicatorsCount, so a later change in width is not picked up.
        this.startX = (screenWidth - this.totalWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (int i = 0; i < this.indicatorsCount; i++)
        {
            Paint paint = this.strokePaint;
            boolean isPaintWithFill = false;
            if (i == this.currentPage)
            {
                // Both filled dots share fillPaint, which works because its alpha is set just
                // before that dot is drawn. At percent 0.25 the current dot gets alpha 191 and the
                // next gets 63. On the last page there is no next dot to fill.
                this.fillPaint.setAlpha((int)((1.0F - this.percent) * 255.0F));
                isPaintWithFill = true;
            }
            if((this.percent > 0.0F) && (i == this.currentPage + 1))
            {
                this.fillPaint.setAlpha((int)(this.percent * 255.0F));
                isPaintWithFill = true;
            }
            canvas.drawCircle(this.startX + i * 18, 10.0F, 8 / 2.0F, this.strokePaint);
            if (isPaintWithFill) {
                canvas.drawCircle(this.startX + i * 18, 10.0F, 8 / 2.0F, this.fillPaint);
            }
        }
    }

    /**
     * Neither this setter nor setPercent calls invalidate, so the dots change only when the view
     * is next drawn.
     */
    public void setCurrentPage(int currentPage)
    {
        Log.i("testIndicatorxxx", "" + currentPage);
        this.currentPage = currentPage;
    }

    public void setIndicatorsCount(int count)
    {
        this.indicatorsCount = count;
        updateLayout();
    }

    public void setPercent(float percent)
    {
        this.percent = percent;
    }

}
