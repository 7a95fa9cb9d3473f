/*
 * Shows tab 0's progress view on the main thread; LoadMoreCat7810PostsRunnable posts it before its
 * request starts.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingCat7810Runnable implements Runnable {
    final LoadMoreCat7810PostsRunnable loader;

    ShowLoadingCat7810Runnable(LoadMoreCat7810PostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        SwipeyFragment.tab0Progress.setVisibility(View.VISIBLE);
    }
}
