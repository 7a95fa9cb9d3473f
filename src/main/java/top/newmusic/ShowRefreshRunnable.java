/*
 * Posted by PagesListLoader to the main handler, so the refresh spinner is turned on from the UI
 * thread before the fetch.
 */
package top.newmusic;

class ShowRefreshRunnable implements Runnable {
    ShowRefreshRunnable(PagesListLoader loader) {
        this.loader = loader;
    }

    public void run() {
        this.loader.refreshLayout.setRefreshing(true);
    }

    final PagesListLoader loader;
}
