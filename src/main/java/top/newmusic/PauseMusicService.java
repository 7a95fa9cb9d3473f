/*
 * A started service that flips the shared config.musicPlayer between play and pause. All the work
 * happens in onStartCommand, and the other callbacks are empty or minimal.
 */
package top.newmusic;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Each start toggles config.musicPlayer between paused and playing, then stops the service at
 * once.
 */
public class PauseMusicService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
{
    private static final String playerAction = null;


    @Override
    public void onCreate()
    {
        super.onCreate();

    }


    @Override
    public void onStart(Intent intent, int startId) {
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Requires config.musicPlayer to be set before the service starts. isPlaying is read once
        // to choose between pause and start.
        if(config.musicPlayer.isPlaying()) {
            config.musicPlayer.pause();
            config.appContext.stopService(new Intent(config.appContext, PauseMusicService.class));
        }
        else {
            config.musicPlayer.start();
            config.appContext.stopService(new Intent(config.appContext, PauseMusicService.class));
        }
        return START_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onDestroy()
    {

    }
    @Override
    public void onLowMemory() {

    }
    public void onCompletion(MediaPlayer mediaPlayer)
    {
    }
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        // When a player that reports to this listener finishes preparing, a broadcast is sent with
        // the extra player set to start.
        Intent intent = new Intent("com.myavang.play");
        intent.putExtra("player","start");
        sendBroadcast(intent);
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        return false;
    }
}
