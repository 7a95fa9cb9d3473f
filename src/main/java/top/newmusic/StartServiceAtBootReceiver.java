package top.newmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StartServiceAtBootReceiver extends BroadcastReceiver {

	/**
	 * Read when the receiver is constructed, so config.appContext must already be set at that
	 * point.
	 */
	private SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(config.appContext);

	public StartServiceAtBootReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing key defaults to true. The lastnews service starts unless the flag was saved as
		// false.
		if (preferences.getBoolean("STATUS_NOTIFICATION", true)) {
			Intent serviceIntent = new Intent(context, lastnews.class);
			context.startService(serviceIntent);
		}

	}
}
