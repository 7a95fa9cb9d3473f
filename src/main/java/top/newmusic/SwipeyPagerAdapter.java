/*
 * Supplies one SwipeyFragment per tab of SwipeyActivity, made by newInstance with the page index.
 * Page count and titles both come from activity.tabTitles, so they stay in step.
 */
package top.newmusic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SwipeyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final SwipeyActivity activity;

    public SwipeyPagerAdapter(SwipeyActivity act, FragmentManager fm) {
        super(fm);
        this.activity = act;
    }

    @Override
    public Fragment getItem(int position) {
        return SwipeyFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
