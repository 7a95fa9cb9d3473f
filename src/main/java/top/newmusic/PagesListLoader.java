/*
 * Background thread that fetches the pages-list JSON for the left menu. run posts
 * ShowRefreshRunnable to turn the spinner on, requests the list only when the network is up, then
 * posts PagesListUpdater to apply the result on the main thread. setSwipeLayout must be called
 * before start, because both posted runnables use refreshLayout.
 */
package top.newmusic;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;

public class PagesListLoader extends Thread {
    /**
     * Starts null and stays so when offline, which makes PagesListUpdater use the cached list.
     */
    String pagesJson = null;
    SwipeRefreshLayout refreshLayout;
    String searchQuery;

    public void setSwipeLayout(SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    // A null query asks for every page.
    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    public void setPagesJson(String json) {
        this.pagesJson = json;
    }

    public void run() {
        super.run();
        config.mainHandler.post(new ShowRefreshRunnable(this));
        // With a query, ?s= plus the URL-encoded query is appended, e.g. "a b" becomes ?s=a%20b.
        if (config.isNetworkConnected())
            this.pagesJson = HttpHelper.request("http://www.music-portal.example/newmusicapp/wp-content/" + "plugins/presstech/app/pageslistjson.php" + (searchQuery == null ? "" : "?s=" + Uri.encode(searchQuery)), null);
        config.mainHandler.post(new PagesListUpdater(this));
    }
}
