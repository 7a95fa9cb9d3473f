/*
 * When playback completes, it cancels the notification posted with id 100, leaving other
 * notifications alone.
 */
package top.newmusic;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicPlayer player;

    MusicCompletionListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        config.cancelNotification(100);
    }
}
