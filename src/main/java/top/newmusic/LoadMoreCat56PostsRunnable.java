package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Next page of the fixed categoryid=56 for tab 4, ignoring config.categoryFilter; a non-null
 * reply's page, once shown, clears tab4EndReached.
 */
class LoadMoreCat56PostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowLoadingCat56Runnable(this));

        SwipeyFragment.tab4PageNumber = SwipeyFragment.tab4PageNumber + 1;

        SwipeyFragment.tab4Response = HttpHelper.request(
            "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
            + SwipeyFragment.tab4PageNumber + "&categoryid=56", null);

        if ((SwipeyFragment.tab4Response != null)) {

            // Posted before parsing, since HideLoadingCat56Runnable uses tab4Response, not
            // tab4PageJson.
            config.mainHandler.post(new HideLoadingCat56Runnable(this));

            try {
                config.tab4PageJson = new JSONArray(SwipeyFragment.tab4Response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SwipeyFragment.tab4EndReached = true;
        }
    }
}
