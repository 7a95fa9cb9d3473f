package top.newmusic;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final commentslist activity;

    BackClickListener2(commentslist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaves the way the back key does, clearing the shared comment list.
        activity.exitComments();
    }
}
