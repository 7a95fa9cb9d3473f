/*
 * A service whose start command stops MusicService and then itself, both through
 * config.appContext; the MediaPlayer callbacks do nothing except onPrepared, which sends a
 * broadcast carrying the extra player set to start.
 */
package top.newmusic;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class StopMusicService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

	private static final String logTag = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onCreate() {
		// Create the service
		super.onCreate();
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		Intent intentPlay = new Intent("com.myavang.play");
		intentPlay.putExtra("player", "start");
		sendBroadcast(intentPlay);
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// stop the music service and this service
		config.appContext.stopService(new Intent(config.appContext, MusicService.class));
		config.appContext.stopService(new Intent(config.appContext, StopMusicService.class));
		// START_STICKY asks Android to recreate the service if it is killed, though stopService
		// above has already ended it.
		return START_STICKY;
	}

}
