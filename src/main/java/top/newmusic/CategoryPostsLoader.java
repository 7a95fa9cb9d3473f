/*
 * Fetches the album tab off the main thread. run() brackets one blocking HttpHelper request
 * between two runnables posted to config.mainHandler: ShowLoaderRunnable before it and
 * HideLoaderRunnable after. Both receive this thread, so they read its views, animations and
 * responseData.
 */
package top.newmusic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Background thread that fetches page 1 of the album tab, for config.categoryFilter, and hands
 * the result to the main thread. The setters must all be called before start(), because the
 * posted runnables read these fields.
 */
public class CategoryPostsLoader extends Thread {
    LinearLayout emptyLayout;
    SwipeRefreshLayout swipeLayout;
    TextView emptyText;
    ArrayAdapter adapter;
    CircularProgress progressView;
    Animation hideAnimation;
    Animation showAnimation;
    String responseData;
    boolean loading = false;
    Boolean loaded = false;

    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    public void setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

    public void setEmptyLayout(LinearLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public void setEmptyText(TextView emptyText) {
        this.emptyText = emptyText;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setProgressView(CircularProgress progressView) {
        this.progressView = progressView;
    }

    public void setHideAnimation(Animation hideAnimation) {
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void run() {
        super.run();
        // responseData is null until the request returns.
        responseData = null;
        config.mainHandler.post(new ShowLoaderRunnable(this));

        // The page number is fixed at 1, and config.categoryFilter is read when this line runs,
        // not when the setters were called.
        responseData = HttpHelper.request("http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=" + 1 + "&categoryid=" + config.categoryFilter, null);

        // Posted once the request returns, whatever HttpHelper yields, so on the one handler the
        // hide step is queued after the show step.
        config.mainHandler.post(new HideLoaderRunnable(this));
    }
}
