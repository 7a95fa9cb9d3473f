package top.newmusic;

import android.view.View;

/**
 * Main-thread step of the comment tasks: before the fetch it shows the loading bar (next page) or
 * the refresh circle (first page); after it, it hides them and hands the reply to commentslist.
 */
class CommentsPageRunnable implements Runnable {
    private final boolean loadMore;
    private final String response;
    private final boolean done;

    CommentsPageRunnable(boolean loadMore, String response, boolean done) {
        this.loadMore = loadMore;
        this.response = response;
        this.done = done;
    }

    @Override
    public void run() {
        if (!done) {
            if (loadMore) {
                commentslist.progressBar.setVisibility(View.VISIBLE);
            } else {
                commentslist.swipeLayout.setRefreshing(true);
            }
            return;
        }
        commentslist.progressBar.setVisibility(View.GONE);
        commentslist.swipeLayout.setRefreshing(false);
        commentslist.handleCommentsResponse(response, loadMore, false);
        if (loadMore) {
            LoadCommentsTask.loading = false;
        }
    }
}
