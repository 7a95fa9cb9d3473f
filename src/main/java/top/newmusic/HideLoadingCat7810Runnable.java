package top.newmusic;

import android.view.View;

class HideLoadingCat7810Runnable implements Runnable {
    final LoadMoreCat7810PostsRunnable loader;

    HideLoadingCat7810Runnable(LoadMoreCat7810PostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Reads tab0Response at run time, so it must be set before this is posted.
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more.
        SwipeyFragment.tab0EndReached = false;
        SwipeyFragment.loadTab0Posts(SwipeyFragment.tab0Response, true, false);
        SwipeyFragment.tab0Progress.setVisibility(View.GONE);
    }
}
