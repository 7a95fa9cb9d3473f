/*
 * Shows tab 3's progress view on the main thread; LoadMoreCat158PostsRunnable posts it before its
 * request starts.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingCat158Runnable implements Runnable {
    final LoadMoreCat158PostsRunnable loader;

    ShowLoadingCat158Runnable(LoadMoreCat158PostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        SwipeyFragment.tab3Progress.setVisibility(View.VISIBLE);
    }
}
