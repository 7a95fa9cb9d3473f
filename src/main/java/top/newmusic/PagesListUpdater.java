/*
 * Main-thread step after PagesListLoader. It loads the fetched JSON into the left menu, or else
 * clears the menu and reloads the list cached under LAST_PAGES_LIST, then stops the refresh
 * spinner.
 */
package top.newmusic;

class PagesListUpdater implements Runnable {
    PagesListUpdater(PagesListLoader loader) {
        this.loader = loader;
    }

    public void run() {
        if (this.loader.pagesJson != null) {
            leftmenu.loadPagesFromJson(this.loader.pagesJson);
        } else {
            // Offline: fall back to the last cached pages list
            leftmenu.pagesAdapter.clear();
            String cachedPages = config.preferences.getString("LAST_PAGES_LIST", "");
            if (cachedPages != "") {
                leftmenu.loadPagesFromJson(cachedPages);
            }
        }
        // Runs on both branches, so the spinner stops even when nothing is loaded.
        this.loader.refreshLayout.setRefreshing(false);
    }

    final PagesListLoader loader;
}
