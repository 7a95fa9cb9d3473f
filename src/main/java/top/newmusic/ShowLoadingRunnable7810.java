/*
 * Runs on the main thread before the category 7810 fetch: it hides the empty-message layout and
 * turns on the swipe spinner and progress view, which LoadDoneRunnable7810 turns off again.
 */
package top.newmusic;

import android.view.View;

class ShowLoadingRunnable7810 implements Runnable {
    final Category7810Loader holder;

    ShowLoadingRunnable7810(Category7810Loader holder) {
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
