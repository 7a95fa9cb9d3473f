package top.newmusic;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Task for reloading the first page of posts
 */
class ReloadPostsTask implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ReloadPostsShowProgress(this));
        // A reload always restarts at page 1 with the current category and filter.
        Search.pageNumber = 1;
        
        Search.resultsJson = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=" + Search.pageNumber + "&categoryid=" + Search.currentCategory + "&s=" + Uri.encode(config.categoryFilterValue, "+"), null);
        if (Search.resultsJson != null) {
            Search.noMoreResults = false;
            // The handler reads resultsJson, so posting it before the array is parsed does not
            // change what it shows.
            config.mainHandler.post(new ReloadPostsResultHandler(this));
            try {
                config.searchPageJson = new JSONArray(Search.resultsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null reply sets noMoreResults; the result handler still hides both spinners.
            Search.noMoreResults = true;
            config.mainHandler.post(new ReloadPostsResultHandler(this));
        }
    }

}
