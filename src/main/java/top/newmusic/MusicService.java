/*
 * Streams the track that MusicPlayer chooses. Each start intent carries a track URL and its
 * comma-separated list; these are stored and handed to a PlaybackRunnable on a new thread. Its
 * onPrepared broadcasts the play action that MusicPlayer registers for, and onDestroy stops the
 * shared config.musicPlayer and clears notification 100.
 */
package top.newmusic;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

public class MusicService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private static final String logTag = null;
    String sourceUrl, sourceUrls;
    Thread streamThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("loop", "looper");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        config.musicPlayer.stop();
        config.cancelNotification(100);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Intent intent = new Intent("com.myavang.play");
        intent.putExtra("player", "start");
        this.sendBroadcast(intent);
    }

    @Override
    public void onStart(Intent intent, int startid) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart of a killed service brings no intent, and nothing to play.
        if (intent == null) return START_STICKY;
        sourceUrl = intent.getStringExtra("sourceURL");
        sourceUrls = intent.getStringExtra("sourceURLs");
        // A new thread is started for each start command; the URLs are set on this service before
        // it starts.
        streamThread = new Thread(new PlaybackRunnable(MusicService.this));
        streamThread.start();
        return START_STICKY;
    }
}
