/*
 * Runs on the main thread after PostsLoader's request and ends a load. It clears the loading flag
 * and refreshes the adapter. It then either hands the reply to SwipeyFragment.loadTab4Posts or
 * shows a no-content or offline message. In every case it stops the refresh and progress
 * indicators.
 */
package top.newmusic;

import android.view.View;

class LoadFinishRunnable implements Runnable {
    private final PostsLoader loader;

    LoadFinishRunnable(PostsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loading = false;
        loader.adapter.notifyDataSetChanged();
        // A null result means no data came back, and the message then depends on whether the
        // network is up.
        if (loader.result != null) {
            SwipeyFragment.loadTab4Posts(loader.result, false, false);
            if (!loader.loaded) {
                loader.loaded = Boolean.valueOf(true);
            }
        } else if (config.isNetworkConnected()) {
            // Connected but with no data, the list is cleared and a no-content notice fades in.
            loader.adapter.clear();
            loader.emptyText.setText(config.appContext.getString(R.string.NoContentsAccessable));
            loader.emptyLayout.setVisibility(View.VISIBLE);
            loader.emptyLayout.setAnimation(loader.showAnimation);
        } else if (loader.adapter != null) {
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror), false);
        } else {
            loader.emptyText.setText(config.appContext.getString(R.string.offlineerror));
            loader.emptyLayout.setVisibility(View.VISIBLE);
            loader.emptyLayout.setAnimation(loader.showAnimation);
        }
        loader.refreshLayout.setRefreshing(false);
        loader.progressView.setVisibility(View.GONE);
    }
}
