/*
 * Starts the pull-to-refresh spinner and hides the list message zone with the slide-out animation;
 * RefreshPostsRunnable posts it before its request.
 */
package top.newmusic;

import android.view.View;

class ShowRefreshingRunnable implements Runnable {
    final RefreshPostsRunnable refresher;

    ShowRefreshingRunnable(RefreshPostsRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        SwipeyFragment.mainSwipeLayout.setRefreshing(true);
        SwipeyFragment.listMsgZone.setVisibility(View.GONE);
        SwipeyFragment.listMsgZone.setAnimation(SwipeyFragment.slideOutAnimation);
    }
}
