/*
 * Background thread that sends a like or unlike request for postId when the network is up and
 * hands the reply to a LikeResultUpdater on config.mainHandler. The setters must be called before
 * start(), since the updater reads position, icon and count view from these fields.
 */
package top.newmusic;

import android.widget.ImageView;
import android.widget.TextView;

public class LikeThread extends Thread {
    String response;
    int position;
    ImageView likeIcon;
    TextView countView;
    String postId;
    boolean liked;
    int likeCount;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLikeIcon(ImageView likeIcon) {
        this.likeIcon = likeIcon;
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public void run() {
        super.run();
        if (config.isNetworkConnected()) {
            response = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/likeunlike.php?postid=" + postId, null);
            // Views are changed only from the main handler, never from this thread.
            config.mainHandler.post(new LikeResultUpdater(this));
        }
    }
}
