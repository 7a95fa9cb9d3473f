/*
 * Shows the feed's loading spinner and a loadingMoreContent toast on the main thread;
 * LoadMorePostsRunnable posts it before requesting the next page.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final LoadMorePostsRunnable loader;

    ShowLoadingRunnable(LoadMorePostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        SwipeyFragment.loadingProgress.setVisibility(View.VISIBLE);

        ToastHelper.show(
                config.appContext,
                config.appContext.getString(R.string.loadingMoreContent),
                false);
    }
}
