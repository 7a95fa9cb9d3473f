package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Next page of the fixed categoryid=7810 for tab 0, ignoring config.categoryFilter; a non-null
 * reply's page, once shown, clears tab0EndReached.
 */
class LoadMoreCat7810PostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowLoadingCat7810Runnable(this));

        SwipeyFragment.tab0PageNumber = SwipeyFragment.tab0PageNumber + 1;

        SwipeyFragment.tab0Response = HttpHelper.request(
            "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
            + SwipeyFragment.tab0PageNumber + "&categoryid=7810", null);

        if ((SwipeyFragment.tab0Response != null)) {

            // Posted before parsing, since HideLoadingCat7810Runnable uses tab0Response, not
            // tab0PageJson.
            config.mainHandler.post(new HideLoadingCat7810Runnable(this));

            try {
                config.tab0PageJson = new JSONArray(SwipeyFragment.tab0Response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SwipeyFragment.tab0EndReached = true;
        }
    }
}
