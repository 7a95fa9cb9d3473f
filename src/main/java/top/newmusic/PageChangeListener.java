/*
 * ViewPager listener that keeps config.pageIndex equal to the selected page and shows or hides the
 * previous and next arrows to match. The arrow click handlers apply the same visibility rules
 * after moving the pager themselves.
 */
package top.newmusic;

import android.view.View;
import android.widget.ImageView;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final contentpage page;
    private final ImageView prevArrow;
    private final ImageView nextArrow;

    PageChangeListener(contentpage page, ImageView prevArrow, ImageView nextArrow) {
        this.page = page;
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
    }

    @Override
    public void onPageSelected(int i) {
        config.pageIndex = i;
        // Page 0 has no previous page and page.lastIndex has no next one, so the matching arrow is
        // hidden there; a page in between shows both, e.g. index 2 of 0 to 4.
        if (config.pageIndex == 0) {
            prevArrow.setVisibility(View.GONE);
        } else {
            prevArrow.setVisibility(View.VISIBLE);
        }
        if (config.pageIndex == page.lastIndex) {
            nextArrow.setVisibility(View.GONE);
        } else {
            nextArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scroll progress and scroll state changes are not needed for the arrows, so these callbacks
     * are left empty.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
