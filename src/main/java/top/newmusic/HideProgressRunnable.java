package top.newmusic;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final LoadMoreCategoryPostsRunnable loader;

    HideProgressRunnable(LoadMoreCategoryPostsRunnable _loader) {
        this.loader = _loader;
    }

    @Override
    public void run() {
        // Reads tab1Title at run time, so it must be set before this is posted.
        SwipeyFragment.loadAlbumPosts(SwipeyFragment.tab1Title, true, false);
        SwipeyFragment.tab1Progress.setVisibility(View.GONE);
    }
}
