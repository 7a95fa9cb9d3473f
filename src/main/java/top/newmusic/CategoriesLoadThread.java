/*
 * Loads the category list in the background. It posts a task that starts the refresh spinner,
 * requests the categories JSON only when the network is connected, and then posts
 * CategoriesApplyResultTask to deliver the result. setRefresher must be called before start(),
 * because both posted tasks use the refresher.
 */
package top.newmusic;

import android.support.v4.widget.SwipeRefreshLayout;

public class CategoriesLoadThread extends Thread{

    SwipeRefreshLayout refresher;

    public void setRefresher(SwipeRefreshLayout refresher){
        this.refresher = refresher;
    }

    boolean settings = false;

    public void setSettings(boolean settings){
        this.settings = settings;
    }

    String categoriesJson = null;

    public void setCategoriesJson(String categoriesJson){
        this.categoriesJson = categoriesJson;
    }

    public void run(){
        super.run();

        config.mainHandler.post(new CategoriesShowRefreshTask(this));

        if(config.isNetworkConnected()){
            categoriesJson = HttpHelper.request("http://www.app-server.example/newmusicapp/wp-content/plugins/presstech/app/categoriesjson.php", null);
        }

        config.mainHandler.post(new CategoriesApplyResultTask(this));
    }
}
