package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Next page of the fixed categoryid=158 for tab 3, ignoring config.categoryFilter; a non-null
 * reply's page, once shown, clears tab3EndReached.
 */
class LoadMoreCat158PostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowLoadingCat158Runnable(this));

        SwipeyFragment.tab3PageNumber = SwipeyFragment.tab3PageNumber + 1;

        SwipeyFragment.tab3Response = HttpHelper.request(
            "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
            + SwipeyFragment.tab3PageNumber + "&categoryid=158", null);

        if ((SwipeyFragment.tab3Response != null)) {

            // Posted before parsing, since HideLoadingCat158Runnable uses tab3Response, not
            // tab3PageJson.
            config.mainHandler.post(new HideLoadingCat158Runnable(this));

            try {
                config.tab3PageJson = new JSONArray(SwipeyFragment.tab3Response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SwipeyFragment.tab3EndReached = true;
        }
    }
}
