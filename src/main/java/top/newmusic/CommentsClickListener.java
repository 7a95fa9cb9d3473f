/*
 * Opens the comments list screen for the player's post, passing its post id as the "id" extra,
 * with a fade transition.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {
    final MusicPlayer player;

    CommentsClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        Intent commentsIntent = new Intent(config.appContext, commentslist.class);
        // postId is read at click time, so the comments follow whatever post the player holds
        // then.
        commentsIntent.putExtra("id", this.player.postId);
        config.currentActivity.startActivity(commentsIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
