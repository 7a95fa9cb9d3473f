/*
 * Shows tab 1's progress view on the main thread; LoadMoreCategoryPostsRunnable posts it before
 * requesting.
 */
package top.newmusic;

import android.view.View;

class ShowProgressRunnable implements Runnable {
    final LoadMoreCategoryPostsRunnable loader;

    ShowProgressRunnable(LoadMoreCategoryPostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        SwipeyFragment.tab1Progress.setVisibility(View.VISIBLE);
    }
}
