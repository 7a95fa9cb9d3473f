/*
 * Reloads the feed from page 1 off the main thread. It posts the refresh spinner, resets
 * postsResponse and pageNumber, and requests with the same query that paging uses. It then clears
 * endReachedFlag and posts ApplyRefreshRunnable to rebuild the list.
 */
package top.newmusic;

import android.net.Uri;
import android.util.Log;

class RefreshPostsRunnable implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new ShowRefreshingRunnable(this));
        SwipeyFragment.postsResponse = null;
        SwipeyFragment.pageNumber = 1;

        Log.i("userinfox", config.userId +
        " / " +
        config.editMode);

        SwipeyFragment.postsResponse =
        HttpHelper.request("http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber="
        + SwipeyFragment.pageNumber +
        "&categoryid=" + config.categoryFilter +
        "&s=" + Uri.encode(config.categoryFilterValue, "+") +
        "&catssettings=" + config.showPostsCategories +
        "&userid=" + config.userId +
        "&editmode="+ config.editMode , null);

        // Cleared even when the reply is null, so paging can try again after a failed refresh.
        SwipeyFragment.endReachedFlag = false;

        config.mainHandler.post(new ApplyRefreshRunnable(this));
    }
}
