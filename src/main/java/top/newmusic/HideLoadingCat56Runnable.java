package top.newmusic;

import android.view.View;

class HideLoadingCat56Runnable implements Runnable {
    final LoadMoreCat56PostsRunnable loader;

    HideLoadingCat56Runnable(LoadMoreCat56PostsRunnable _loader) {
        this.loader = _loader;
    }

    @Override
    public void run() {
        // Reads tab4Title at run time, so it must be set before this is posted.
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more.
        SwipeyFragment.tab4EndReached = false;
        SwipeyFragment.loadArtistPosts(SwipeyFragment.tab4Title, true, false);
        SwipeyFragment.tab4Progress.setVisibility(View.GONE);
    }
}
