/*
 * Applies a finished refresh on the main thread: if a reply arrived, it empties the feed adapter
 * and loads postsResponse as a new first page; either way it stops the swipe spinner.
 */
package top.newmusic;

class ApplyRefreshRunnable implements Runnable {
    final RefreshPostsRunnable refresher;

    ApplyRefreshRunnable(RefreshPostsRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        if (SwipeyFragment.postsResponse != null) {
            SwipeyFragment.postsAdapter.clear();
            SwipeyFragment.postsAdapter.notifyDataSetChanged();
            SwipeyFragment.loadFeedPosts(SwipeyFragment.postsResponse, false, false);
            SwipeyFragment.mainSwipeLayout.setRefreshing(false);
        } else {
            SwipeyFragment.mainSwipeLayout.setRefreshing(false);
        }
    }
}
