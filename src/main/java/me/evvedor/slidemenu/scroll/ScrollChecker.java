package me.evvedor.slidemenu.scroll;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Tells a SlideMenu whether a child view still scrolls horizontally by dx itself, so that the
 * child keeps the swipe instead of the menu.
 */
public interface ScrollChecker {
	boolean canScroll(View v, int dx);

	boolean canScrollBack(View v, int dx);

	/** The checker for v's kind of view, or null when v has none. */
	static ScrollChecker forView(View v) {
		return v instanceof ViewPager ? new ViewPagerScrollChecker() : null;
	}
}
