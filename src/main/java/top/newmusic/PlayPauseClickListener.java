/*
 * Toggles the shared config.musicPlayer between playing and paused. It sets the player's button to
 * show what the next click will do: play while paused, pause while playing.
 */
package top.newmusic;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final MusicPlayer player;

    PlayPauseClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (config.musicPlayer.isPlaying()) {
            config.musicPlayer.pause();
            this.player.playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.play));
            return;
        }
        config.musicPlayer.start();
        this.player.playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.pause));
    }
}
