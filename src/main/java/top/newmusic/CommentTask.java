/*
 * Background thread that sends a comment. When a network is found, it posts
 * CommentDismissRunnable, sends params to the comment endpoint and keeps the reply in result. It
 * then always posts CommentResultHandler, which reads result, postId, list and dialog, so every
 * setter must be called before start().
 */
package top.newmusic;

import android.app.Dialog;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CommentTask extends Thread  {
    String result;
    String postId;
    Dialog dialog;
    LinearLayout list;
    private ArrayList params;

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setList(LinearLayout list) {
        this.list = list;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setParams(ArrayList params) {
        this.params = params;
    }

    @Override
    public void run() {
        super.run();
        if (config.isNetworkConnected()) {
            // Posted before the request, so the main handler runs it ahead of the result handler
            // that is posted afterwards.
            config.mainHandler.post(new CommentDismissRunnable(this));
            result = HttpHelper.request("https://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/commenter.php", params);
        } else {
            result = null;
        }
        config.mainHandler.post(new CommentResultHandler(this));
    }
}
