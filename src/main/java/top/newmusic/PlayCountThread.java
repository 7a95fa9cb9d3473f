/*
 * Background thread that, when the network is up, reports one play of postId to the server and
 * posts a PlayCountUpdater to config.mainHandler with the reply. Set position, count view and post
 * id before start().
 */
package top.newmusic;

import android.widget.TextView;

public class PlayCountThread extends Thread {
    String response;
    int position;
    TextView countView;
    String postId;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    @Override
    public void run() {
        super.run();
        if (config.isNetworkConnected()) {
            response = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/plusplaycounter.php?postid=" + postId, null);
            config.mainHandler.post(new PlayCountUpdater(this));
        }
    }
}
