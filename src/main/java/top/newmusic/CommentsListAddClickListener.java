package top.newmusic;

import android.view.View;

/**
 * Opens a new-comment form (reply id "0") for the screen's post when registration is not required
 * or the user is logged in; otherwise asks the user to log in first.
 */
class CommentsListAddClickListener implements View.OnClickListener {
    final commentslist activity;

    CommentsListAddClickListener(commentslist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!config.commentRegistration.endsWith("1") || config.userLoggedIn) {
            // nightMode is the flag that onCreate takes from nightStudyValue.
            commentslist.showCommentForm(activity.nightMode, "0", commentslist.postId);
        } else {
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.firstlogin), true);
        }
    }
}
