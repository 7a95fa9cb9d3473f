/*
 * Runs on the main thread before the category 158 fetch: it hides the empty-message layout and
 * turns on the swipe spinner and progress view, which LoadDoneRunnable158 turns off.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingRunnable158 implements Runnable {
    final Category158Loader holder;

    ShowLoadingRunnable158(Category158Loader holder) {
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
