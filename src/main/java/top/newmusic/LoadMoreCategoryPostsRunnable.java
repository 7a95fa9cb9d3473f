package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Next page for config.categoryFilter. A non-null reply's page, once shown, clears
 * tab1EndReached, so paging resumes after a failed call.
 */
class LoadMoreCategoryPostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowProgressRunnable(this));

        SwipeyFragment.tab1PageNumber = SwipeyFragment.tab1PageNumber + 1;

        SwipeyFragment.tab1Response = HttpHelper.request(
            "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
            + SwipeyFragment.tab1PageNumber + "&categoryid=" + config.categoryFilter , null);

        if ((SwipeyFragment.tab1Response != null)) {

            // Posted before parsing, since HideProgressRunnable works from tab1Response, not
            // tab1PageJson.
            config.mainHandler.post(new HideProgressRunnable(this));

            try {
                config.tab1PageJson = new JSONArray(SwipeyFragment.tab1Response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SwipeyFragment.tab1EndReached = true;
        }
    }
}
