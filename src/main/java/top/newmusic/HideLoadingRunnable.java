package top.newmusic;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final LoadMorePostsRunnable loader;

    HideLoadingRunnable(LoadMorePostsRunnable _loader) {
        this.loader = _loader;
    }

    @Override
    public void run() {
        // Loads the page LoadMorePostsRunnable stored in pageTitle, then hides the spinner.
        SwipeyFragment.loadFeedPosts(SwipeyFragment.pageTitle, true, false);
        SwipeyFragment.loadingProgress.setVisibility(View.GONE);
    }
}
