/*
 * Posted by ReloadPostsTask whether or not a reply came back. It parses Search.resultsJson with
 * false as both flags, then hides both spinners.
 */
package top.newmusic;

import android.view.View;

class ReloadPostsResultHandler implements Runnable {
    final ReloadPostsTask task;

    ReloadPostsResultHandler(ReloadPostsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Search.parseResults(Search.resultsJson, false, false);
        Search.progressBar.setVisibility(View.GONE);
        Search.swipeLayout.setRefreshing(false);
    }
}
