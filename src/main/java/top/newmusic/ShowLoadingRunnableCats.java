/*
 * Runs on the main thread before the category-list fetch: it hides the empty-message layout and
 * turns on the swipe spinner and progress view, which LoadDoneRunnableCats turns off.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingRunnableCats implements Runnable {
    final CatSettingsLoader holder;

    ShowLoadingRunnableCats(CatSettingsLoader holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.emptyLayout.setVisibility(View.GONE);
        holder.emptyLayout.setAnimation(holder.hideAnimation);
        holder.swipeLayout.setRefreshing(true);
        holder.progressView.setVisibility(View.VISIBLE);
    }
}
