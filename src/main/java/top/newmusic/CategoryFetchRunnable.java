/*
 * Fetches the category list for one category id and stores it for ArtistCat. It posts show and
 * hide loading tasks to the main handler, sets ArtistCat.noMoreItems from whether a response
 * arrived, and parses the text into config.artistsPageJson.
 */
package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

class CategoryFetchRunnable implements Runnable {

    private final String categoryId;

    CategoryFetchRunnable(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        config.mainHandler.post(new ArtistShowLoadingTask(this));
        ArtistCat.artistsJson = HttpHelper.request("http://www.music-host.example/newmusicapp/wp-content/plugins/presstech/app/categoriesjson.php?categoryid=" + categoryId, null);

        if (ArtistCat.artistsJson != null) {
            ArtistCat.noMoreItems = false;
            config.mainHandler.post(new ArtistHideLoadingTask(this));
            // On malformed JSON the trace is printed and artistsPageJson keeps its previous
            // value.
            try {
                config.artistsPageJson = new JSONArray(ArtistCat.artistsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null response marks that there are no more items; the hide task is posted only
            // when a response arrived.
            ArtistCat.noMoreItems = true;
        }
    }
}
