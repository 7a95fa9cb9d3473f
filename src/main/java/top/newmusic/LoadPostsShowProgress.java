/*
 * Posted first by LoadPostsTask; it shows Search's progress bar and refresh spinner until
 * LoadPostsResultHandler hides them.
 */
package top.newmusic;

import android.view.View;

class LoadPostsShowProgress implements Runnable {
    final LoadPostsTask task;

    LoadPostsShowProgress(LoadPostsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Search.progressBar.setVisibility(View.VISIBLE);
        Search.swipeLayout.setRefreshing(true);
    }
}
