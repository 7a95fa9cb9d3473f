/*
 * Runs on the main handler after CommentTask finishes and turns task.result into feedback for the
 * user. A null result gives the connection-error toast. Each known server code shows its own
 * string resource, and a string matching none of them shows nothing. Only "commentsent" does more
 * than show a toast: it clears the comments on screen and loads them again.
 */
package top.newmusic;

import android.view.ViewGroup;

class CommentResultHandler implements Runnable {
    final CommentTask task;

    CommentResultHandler(CommentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.result != null) {

            // These are separate ifs, but each compares the whole string with equals, so at most
            // one branch runs for a given result.
            if (task.result.equals("commentawaitingmoderation")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.commentverify), false);
            }
            if (task.result.equals("commentsent")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.commentsent), false);
                // If CommentTask.setList gave a container, a new CommentsLoadThread refetches the
                // same post's comments into that LinearLayout. Without a container,
                // commentslist.reloadComments() is called instead.
                if (task.list != null) {
                    for (int i = 0; i < task.list.getChildCount(); i++) {
                        ((ViewGroup) task.list.getChildAt(i).getParent()).removeAllViews();
                    }
                    CommentsLoadThread loadThread = new CommentsLoadThread();
                    loadThread.setPostId(task.postId);
                    loadThread.setContainer(task.list);
                    loadThread.start();
                } else {
                    commentslist.reloadComments();
                }
            }
            if (task.result.equals("errorcommentnotexist")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorcommentnotexist), false);
            }
            if (task.result.equals("errorinemail")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinemail), false);
            }
            if (task.result.equals("errorinnameexist")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinnameexist), false);
            }
            if (task.result.equals("erroremailnotvalid")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.erroremailnotvalid), false);
            }
            if (task.result.equals("errorinsavecomment")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinsavecomment), false);
            }
            if (task.result.equals("errorinlog")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinlog), false);
            }
            if (task.result.equals("commentgateisclosed")) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.commentgateisclosed), false);
            }
        } else {
            // CommentTask sets result to null when config.isNetworkConnected() is false.
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinconnecting), false);
        }
    }
}
