/*
 * Posted by PostsLoader before its request, it hides the empty notice and shows the refresh and
 * progress indicators on the main thread.
 */
package top.newmusic;

import android.view.View;

class LoadStartRunnable implements Runnable {
    private final PostsLoader loader;

    LoadStartRunnable(PostsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.emptyLayout.setVisibility(View.GONE);
        loader.emptyLayout.setAnimation(loader.hideAnimation);
        loader.refreshLayout.setRefreshing(true);
        loader.progressView.setVisibility(View.VISIBLE);
    }
}
