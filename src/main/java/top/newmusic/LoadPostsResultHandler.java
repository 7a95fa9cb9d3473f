package top.newmusic;

import android.view.View;

class LoadPostsResultHandler implements Runnable {
    final LoadPostsTask task;

    LoadPostsResultHandler(LoadPostsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Passes true as the second argument, whereas the reload handler passes false. Both
        // spinners are hidden afterwards.
        Search.parseResults(Search.searchText, true, false);
        Search.progressBar.setVisibility(View.GONE);
        Search.swipeLayout.setRefreshing(false);
    }
}
