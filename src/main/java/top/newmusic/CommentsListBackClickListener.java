package top.newmusic;

import android.view.View;

class CommentsListBackClickListener implements View.OnClickListener {
    final commentslist activity;

    CommentsListBackClickListener(commentslist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaves the way the back key does, clearing the shared comment list.
        activity.exitComments();
    }
}
