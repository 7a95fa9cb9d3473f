/*
 * Click handler for the next-page arrow: it adds one to the shared config.pageIndex and jumps the
 * static pager there without animation. It then shows or hides both arrows for the new position.
 */
package top.newmusic;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final contentpage page;
    private final android.widget.ImageView prevArrow;
    private final android.widget.ImageView nextArrow;

    NextPageClickListener(contentpage page, android.widget.ImageView prevArrow, android.widget.ImageView nextArrow) {
        this.page = page;
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
    }

    @Override
    public void onClick(View v) {
        config.pageIndex = config.pageIndex + 1;
        contentpage.pager.setCurrentItem(config.pageIndex, false);
        // The previous arrow is hidden only on page 0 and the next arrow only on page.lastIndex;
        // with lastIndex 4, moving from 3 to 4 hides next and shows previous.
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
