/*
 * Shows tab 4's progress view on the main thread; LoadMoreCat56PostsRunnable posts it before
 * requesting.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingCat56Runnable implements Runnable {
    final LoadMoreCat56PostsRunnable loader;

    ShowLoadingCat56Runnable(LoadMoreCat56PostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        SwipeyFragment.tab4Progress.setVisibility(View.VISIBLE);
    }
}
