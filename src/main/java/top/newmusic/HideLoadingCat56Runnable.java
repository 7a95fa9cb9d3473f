package top.newmusic;

import android.view.View;

class HideLoadingCat56Runnable implements Runnable {
    final LoadMoreCat56PostsRunnable loader;

    HideLoadingCat56Runnable(LoadMoreCat56PostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Reads tab4Response at run time, so it must be set before this is posted.
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more.
        SwipeyFragment.tab4EndReached = false;
        SwipeyFragment.loadTab4Posts(SwipeyFragment.tab4Response, true, false);
        SwipeyFragment.tab4Progress.setVisibility(View.GONE);
    }
}
