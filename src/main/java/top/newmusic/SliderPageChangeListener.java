/*
 * Keeps the slide show state in step with the pager: a selected page becomes
 * PostSliderAdapter.currentSlide, and scroll progress drives the holder's page indicator.
 */
package top.newmusic;

import android.support.v4.view.ViewPager;
import android.util.Log;

class SliderPageChangeListener implements ViewPager.OnPageChangeListener {
    final PostItemHolder holder;

    SliderPageChangeListener(PostItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        PostSliderAdapter.currentSlide = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i("testIndicator", "" + positionOffset);
        // positionOffset runs from 0 toward 1 while dragging from the page at position toward the
        // next one.
        holder.indicator.setPercent(positionOffset);
        holder.indicator.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
