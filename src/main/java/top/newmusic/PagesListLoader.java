package top.newmusic;

import android.support.v4.widget.SwipeRefreshLayout;

public class PagesListLoader extends Thread {
    String pagesJson = null;
    SwipeRefreshLayout refreshLayout;

    public void setRefreshLayout(SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    public void setPagesJson(String json) {
        this.pagesJson = json;
    }

    public void run() {
        super.run();
        config.mainHandler.post(new ShowRefreshRunnable(this));
        if (config.isNetworkConnected())
            this.pagesJson = HttpHelper.request("http://www.music-portal.example/newmusicapp/wp-content/" + "plugins/presstech/app/pageslistjson.php", null);
        config.mainHandler.post(new PagesListUpdater(this));
    }
}
