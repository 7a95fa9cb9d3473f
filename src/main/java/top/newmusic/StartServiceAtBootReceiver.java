/*
 * Starts the lastnews service when this receiver gets a broadcast, unless the default preference
 * STATUS_NOTIFICATION is false; a missing key counts as true.
 */
package top.newmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class StartServiceAtBootReceiver extends BroadcastReceiver {

	public StartServiceAtBootReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("STATUS_NOTIFICATION", true)) {
			Intent serviceIntent = new Intent(context, lastnews.class);
			context.startService(serviceIntent);
		}

	}
}
