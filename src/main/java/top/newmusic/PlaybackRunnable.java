package top.newmusic;

import android.util.Log;

/**
 * Runs on MusicService's stream thread: loads the service's sourceUrl into the shared player and
 * prepares it there, off the UI thread, then has the service announce it by broadcast. The
 * listeners MusicPlayer set on the player start playback too.
 */
class PlaybackRunnable implements Runnable {
    final MusicService service;

    PlaybackRunnable(MusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            config.musicPlayer.reset();
            config.musicPlayer.setDataSource(service.sourceUrl);
            config.musicPlayer.prepare();
            service.onPrepared(config.musicPlayer);
        } catch (Exception e) {
            // A source that can't be read leaves the player unprepared and silent.
            Log.e("MusicService", "cannot play " + service.sourceUrl, e);
        }
    }
}
