/*
 * Loads one list of posts off the main thread and hands it to the UI on the main thread. Before
 * start(), the setters must supply every view, the adapter and the hide and show animations,
 * because ShowLoadingRunnableCats and LoadDoneRunnableCats read them from this object without
 * checking for null. run() posts the loading state, blocks on the request, then posts
 * LoadDoneRunnableCats. That runnable reads responseData, clears loading and sets loaded.
 */
package top.newmusic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CatSettingsLoader extends Thread {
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
        // The thread is created with no Runnable target, so Thread.run() does nothing here.
        super.run();
        // Cleared so the field holds no earlier body while this fetch is in flight.
        responseData = null;
        // Posted rather than run here because views may only be touched on the main thread.
        config.mainHandler.post(new ShowLoadingRunnableCats(this));

        responseData = HttpHelper.request("http://www.music-server.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=" + 1 + "&catssettings=" + "161,355", null);

        // LoadDoneRunnableCats treats a null responseData as a failed fetch.
        config.mainHandler.post(new LoadDoneRunnableCats(this));
    }
}
