/*
 * Click handler for the previous-page arrow: it subtracts one from config.pageIndex and jumps the
 * static pager there without animation. It then shows or hides both arrows for the new position.
 */
package top.newmusic;

import android.view.View;
import android.widget.ImageView;

class PrevPageClickListener implements View.OnClickListener {
    final contentpage page;
    private final ImageView prevArrow;
    private final ImageView nextArrow;

    PrevPageClickListener(contentpage page, ImageView prevArrow, ImageView nextArrow) {
        this.page = page;
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
    }

    @Override
    public void onClick(View v) {
        config.pageIndex = config.pageIndex - 1;
        contentpage.pager.setCurrentItem(config.pageIndex, false);
        // Moving from 1 to 0 hides the previous arrow; the next arrow is hidden only if the new
        // index equals page.lastIndex.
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
}
