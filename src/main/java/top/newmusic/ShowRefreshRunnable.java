package top.newmusic;

class ShowRefreshRunnable implements Runnable {
    ShowRefreshRunnable(PagesListLoader paramPagesListLoader) {
        this.loader = paramPagesListLoader;
    }

    public void run() {
        this.loader.refreshLayout.setRefreshing(true);
    }

    final PagesListLoader loader;
}
