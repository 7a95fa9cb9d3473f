/*
 * On each broadcast it receives, opens the system downloads list; FLAG_ACTIVITY_NEW_TASK is set
 * because the activity is started from the application context rather than from an activity.
 */
package top.newmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadsOpenReceiver extends BroadcastReceiver {
    final config app;

    DownloadsOpenReceiver(config app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent dm = new Intent("android.intent.action.VIEW_DOWNLOADS");
        dm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        config.appContext.startActivity(dm);
    }
}
