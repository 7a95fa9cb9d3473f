package top.newmusic;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    final LoadMorePostsRunnable loader;

    HideLoadingRunnable(LoadMorePostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Loads the page LoadMorePostsRunnable stored in postsResponse, then hides the spinner. Paging
        // opens again here, where the last row is bound, so a bind before the page shows loads
        // nothing more.
        SwipeyFragment.endReachedFlag = false;
        SwipeyFragment.loadFeedPosts(SwipeyFragment.postsResponse, true, false);
        SwipeyFragment.loadingProgress.setVisibility(View.GONE);
    }
}
