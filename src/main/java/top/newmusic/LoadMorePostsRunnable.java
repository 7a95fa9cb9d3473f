/*
 * Fetches the next feed page off the main thread, with spinner runnables posted to
 * config.mainHandler. It stores the raw reply in the shared postsResponse, which
 * HideLoadingRunnable renders later. A null reply sets endReachedFlag instead.
 */
package top.newmusic;

import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

class LoadMorePostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowLoadingRunnable(this));

        // Incremented before the request and never rolled back, so after a null reply the next run
        // asks for the page after it.
        SwipeyFragment.pageNumber = SwipeyFragment.pageNumber + 1;

        Log.i("userinfox", config.userId + " / " + config.editMode);

        // The search value is URI-encoded with '+' kept literal, so '+' word separators pass
        // through; the other config values are appended without encoding.
        SwipeyFragment.postsResponse = HttpHelper.request(
            "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
            + SwipeyFragment.pageNumber +
            "&categoryid=" + config.categoryFilter +
            "&s=" + Uri.encode(config.categoryFilterValue, "+") +
            "&catssettings=" + config.showPostsCategories +
            "&userid=" + config.userId +
            "&editmode="+ config.editMode , null);

        if ((SwipeyFragment.postsResponse != null)) {

            // Posted before parsing: HideLoadingRunnable reads the raw postsResponse, so a JSON error
            // does not stop it.
            config.mainHandler.post(new HideLoadingRunnable(this));

            try {
                // A parse error is only logged, and config.feedPageJson keeps its previous value.
                config.feedPageJson = new JSONArray(SwipeyFragment.postsResponse);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SwipeyFragment.endReachedFlag = true;
        }
    }
}
