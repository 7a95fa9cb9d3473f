package top.newmusic;

import android.view.View;

class HideLoadingCat158Runnable implements Runnable {
    final LoadMoreCat158PostsRunnable loader;

    HideLoadingCat158Runnable(LoadMoreCat158PostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Reads tab3Response at run time, so it must be set before this is posted.
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more.
        SwipeyFragment.tab3EndReached = false;
        SwipeyFragment.loadTab3Posts(SwipeyFragment.tab3Response, true, false);
        SwipeyFragment.tab3Progress.setVisibility(View.GONE);
    }
}
