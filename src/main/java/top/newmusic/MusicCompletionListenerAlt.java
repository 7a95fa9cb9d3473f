package top.newmusic;

import android.media.MediaPlayer;

class MusicCompletionListenerAlt implements MediaPlayer.OnCompletionListener {
    final MusicPlayer player;

    MusicCompletionListenerAlt(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        config.cancelNotification(100);
    }
}
