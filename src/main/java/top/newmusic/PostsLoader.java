/*
 * Loads the post list on a background thread. The caller sets the views, adapter and animations
 * through the setters and then calls start(). run posts LoadStartRunnable to show the progress
 * indicators, requests page 1 of a fixed category id and stores the reply in result. It then posts
 * LoadFinishRunnable, which reads result and these fields on the main thread to fill the list or
 * show an empty or offline message.
 */
package top.newmusic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PostsLoader extends Thread {
    String result;
    CircularProgress progressView;
    LinearLayout emptyLayout;
    Animation hideAnimation;
    Animation showAnimation;
    SwipeRefreshLayout refreshLayout;
    ArrayAdapter adapter;
    TextView emptyText;
    /**
     * Cleared by LoadFinishRunnable when a load ends, and can also be set from outside through
     * setLoading.
     */
    boolean loading = false;
    /**
     * Becomes true once a non-null result has been passed on to the list.
     */
    Boolean loaded = false;

    public PostsLoader() {
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayoutVal) {
        refreshLayout = refreshLayoutVal;
    }

    public void setShowAnimation(Animation showAnimationVal) {
        showAnimation = showAnimationVal;
    }

    public void setAdapter(ArrayAdapter val) {
        adapter = val;
    }

    public void setEmptyLayout(LinearLayout emptyLayoutVal) {
        emptyLayout = emptyLayoutVal;
    }

    public void setEmptyText(TextView emptyTextVal) {
        emptyText = emptyTextVal;
    }

    public void setResult(String resultVal) {
        result = resultVal;
    }

    public void setProgressView(CircularProgress progressViewVal) {
        progressView = progressViewVal;
    }

    public void setHideAnimation(Animation hideAnimationVal) {
        hideAnimation = hideAnimationVal;
    }

    public void setLoading(boolean loadingVal) {
        loading = loadingVal;
    }

    @Override
    public void run() {
        super.run();
        // result is reset first, so a finished load never shows an earlier reply.
        result = null;
        config.mainHandler.post(new LoadStartRunnable(this));
        result = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=" + 1 + "&categoryid=56", null);
        config.mainHandler.post(new LoadFinishRunnable(this));
    }
}
