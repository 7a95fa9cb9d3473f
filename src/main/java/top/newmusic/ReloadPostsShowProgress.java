/*
 * Posted first by ReloadPostsTask; it shows Search's progress bar and refresh spinner until
 * ReloadPostsResultHandler hides them.
 */
package top.newmusic;

import android.view.View;

class ReloadPostsShowProgress implements Runnable {
    final ReloadPostsTask task;

    ReloadPostsShowProgress(ReloadPostsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Search.progressBar.setVisibility(View.VISIBLE);
        Search.swipeLayout.setRefreshing(true);
    }
}
