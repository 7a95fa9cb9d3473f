package top.newmusic;

import android.view.View;

class HideLoadingCat158Runnable implements Runnable {
    final LoadMoreCat158PostsRunnable loader;

    HideLoadingCat158Runnable(LoadMoreCat158PostsRunnable _loader) {
        this.loader = _loader;
    }

    @Override
    public void run() {
        // Reads tab3Title at run time, so it must be set before this is posted.
        SwipeyFragment.loadPlaylistPosts(SwipeyFragment.tab3Title, true, false);
        SwipeyFragment.tab3Progress.setVisibility(View.GONE);
    }
}
