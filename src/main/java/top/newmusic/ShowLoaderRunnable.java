/*
 * Runs on the main thread before the fetch: it hides the empty-message layout and turns on both
 * the swipe spinner and the progress view, which HideLoaderRunnable turns off later.
 */
package top.newmusic;

import android.view.View;

class ShowLoaderRunnable implements Runnable {
    final CategoryPostsLoader holder;

    ShowLoaderRunnable(CategoryPostsLoader holder) {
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
