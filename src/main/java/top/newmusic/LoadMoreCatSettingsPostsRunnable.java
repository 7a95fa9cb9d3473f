package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Next page for tab 2, filtered by the fixed catssettings=161,355 instead of a categoryid; a
 * non-null reply's page, once shown, clears tab2EndReached.
 */
class LoadMoreCatSettingsPostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowLoadingCatSettingsRunnable(this));

        SwipeyFragment.tab2PageNumber = SwipeyFragment.tab2PageNumber + 1;

        SwipeyFragment.tab2Response = HttpHelper.request(
            "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
            + SwipeyFragment.tab2PageNumber + "&catssettings=161,355", null);

        if ((SwipeyFragment.tab2Response != null)) {

            // Posted before parsing, since HideLoadingCatSettingsRunnable uses tab2Response, not
            // tab2PageJson.
            config.mainHandler.post(new HideLoadingCatSettingsRunnable(this));

            try {
                config.tab2PageJson = new JSONArray(SwipeyFragment.tab2Response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            SwipeyFragment.tab2EndReached = true;
        }
    }
}
