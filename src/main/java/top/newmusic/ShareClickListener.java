/*
 * Shares the post as text: the title, " - ", the artists, a newline, then the last web address
 * with "?p=" and the post id, such as "?p=42".
 */
package top.newmusic;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MusicPlayer player;

    ShareClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        config.shareText(this.player.postTitle + " - " + this.player.artistsEn + "\n" + config.lastWebAddress + "?p=" + this.player.postId, config.appContext.getString(R.string.sharecontent));
    }
}
