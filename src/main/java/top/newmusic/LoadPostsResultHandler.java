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
        // Paging opens again here, where the last cell is bound, so a bind before the page shows
        // loads nothing more; a null reply closes it again.
        Search.noMoreResults = false;
        Search.parseResults(Search.resultsJson, true, false);
        Search.progressBar.setVisibility(View.GONE);
        Search.swipeLayout.setRefreshing(false);
    }
}
