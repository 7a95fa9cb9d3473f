/*
 * Decides whether a ViewPager can move in the direction of a horizontal drag dx, based on its
 * adapter's item count and current item. canScrollBack always answers false.
 */
package me.evvedor.slidemenu.scroll;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ViewPagerScrollChecker implements ScrollChecker {
	@Override
	public boolean canScroll(View v, int dx) {
		ViewPager viewPager = (ViewPager)v;
		PagerAdapter adapter = viewPager.getAdapter();
		boolean canScroll = false;
		if(adapter == null || adapter.getCount() == 0) {
			return canScroll;
		}
		int position = viewPager.getCurrentItem();
		// A negative dx passes only when a later item exists, and a positive dx only when an
		// earlier one does. A dx of 0 stays false.
		if((dx < 0 && position < adapter.getCount() - 1) || (dx > 0 && position > 0)) {
			canScroll = true;
		}
		return canScroll;
	}

	@Override
	public boolean canScrollBack(View v, int dx) {
		return false;
	}
}
