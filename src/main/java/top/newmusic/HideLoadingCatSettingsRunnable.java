package top.newmusic;

import android.view.View;

class HideLoadingCatSettingsRunnable implements Runnable {
    final LoadMoreCatSettingsPostsRunnable loader;

    HideLoadingCatSettingsRunnable(LoadMoreCatSettingsPostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Reads tab2Response at run time, so it must be set before this is posted.
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more.
        SwipeyFragment.tab2EndReached = false;
        SwipeyFragment.loadTab2Posts(SwipeyFragment.tab2Response, true, false);
        SwipeyFragment.tab2Progress.setVisibility(View.GONE);
    }
}
