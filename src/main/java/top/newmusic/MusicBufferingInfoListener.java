/*
 * Shows the player's progress view while the MediaPlayer buffers and hides it when buffering ends;
 * other info codes leave it as it is. Every branch returns false, so the event is reported as not
 * handled.
 */
package top.newmusic;

import android.media.MediaPlayer;
import android.view.View;

class MusicBufferingInfoListener implements MediaPlayer.OnInfoListener {
    final MusicPlayer player;

    MusicBufferingInfoListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            player.playProgress.setVisibility(View.VISIBLE);
            return false;
        } else if (what != MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            return false;
        } else {
            player.playProgress.setVisibility(View.GONE);
            return false;
        }
    }
}
