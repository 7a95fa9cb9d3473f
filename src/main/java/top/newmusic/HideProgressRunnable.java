package top.newmusic;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final LoadMoreCategoryPostsRunnable loader;

    HideProgressRunnable(LoadMoreCategoryPostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Reads tab1Response at run time, so it must be set before this is posted.
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more.
        SwipeyFragment.tab1EndReached = false;
        SwipeyFragment.loadTab1Posts(SwipeyFragment.tab1Response, true, false);
        SwipeyFragment.tab1Progress.setVisibility(View.GONE);
    }
}
