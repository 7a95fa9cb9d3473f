package top.newmusic;

class PagesListUpdater implements Runnable {
    PagesListUpdater(PagesListLoader paramPagesListLoader) {
        this.loader = paramPagesListLoader;
    }

    public void run() {
        if (this.loader.pagesJson != null) {
            leftmenu.loadPagesFromJson(this.loader.pagesJson);
        } else {
            // Offline: fall back to the last cached pages list
            leftmenu.pagesAdapter.clear();
            String pp = config.preferences.getString("LAST_PAGES_LIST", "");
            if (pp != "") {
                leftmenu.loadPagesFromJson(pp);
            }
        }
        this.loader.refreshLayout.setRefreshing(false);
    }

    final PagesListLoader loader;
}
