package top.newmusic;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Task for loading more posts (infinite scroll)
 */
class LoadPostsTask implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new LoadPostsShowProgress(this));
        // The page is advanced before the request, so page 1 fetches page 2.
        Search.pageNumber = Search.pageNumber + 1;
        
        Search.resultsJson = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=" + Search.pageNumber + "&categoryid=" + Search.currentCategory + "&s=" + Uri.encode(config.categoryFilterValue, "+"), null);
        if (Search.resultsJson != null) {
            // The handler reads resultsJson, not the parsed array, so posting it before parsing
            // does not affect what it shows.
            config.mainHandler.post(new LoadPostsResultHandler(this));
            try {
                config.searchPageJson = new JSONArray(Search.resultsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null reply sets noMoreResults; the result handler steps pageNumber back and hides
            // both spinners.
            Search.noMoreResults = true;
            config.mainHandler.post(new LoadPostsResultHandler(this));
        }
    }

}
