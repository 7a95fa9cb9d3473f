package top.newmusic;

import org.json.JSONArray;
import org.json.JSONException;

class CategoryFetchRunnable implements Runnable {

    private final String url;

    CategoryFetchRunnable(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        // Loading indicator changes are posted to config.mainHandler instead of being made here.
        config.mainHandler.post(new ArtistShowLoadingTask(this));
        // The given string is sent unchanged as the categoryid query value.
        ArtistCat.categoryName = HttpHelper.request("http://www.music-host.example/newmusicapp/wp-content/plugins/presstech/app/categoriesjson.php?categoryid=" + url, null);

        if (ArtistCat.categoryName != null) {
            ArtistCat.noMoreItems = false;
            config.mainHandler.post(new ArtistHideLoadingTask(this));
            // On malformed JSON the trace is printed and artistsPageJson keeps its previous
            // value.
            try {
                config.artistsPageJson = new JSONArray(ArtistCat.categoryName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ArtistCat.noMoreItems = true;
        }
    }
}
