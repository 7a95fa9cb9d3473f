/*
 * Shows tab 2's progress view on the main thread; LoadMoreCatSettingsPostsRunnable posts it before
 * its request starts.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingCatSettingsRunnable implements Runnable {
    final LoadMoreCatSettingsPostsRunnable loader;

    ShowLoadingCatSettingsRunnable(LoadMoreCatSettingsPostsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        SwipeyFragment.tab2Progress.setVisibility(View.VISIBLE);
    }
}
