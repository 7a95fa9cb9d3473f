/*
 * Commits the notification checkbox under "STATUS_NOTIFICATION" and starts or stops the lastnews
 * service so that it matches the checkbox.
 */
package top.newmusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Listener for notification checkbox.
 */
class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    NotificationCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.notificationEnabled = isChecked;
        SharedPreferences.Editor edit = config.preferences.edit();
        edit.putBoolean("STATUS_NOTIFICATION", isChecked);
        edit.commit();
        Intent i = new Intent(config.appContext, lastnews.class);
        // isServiceRunning guards each call. Checking the box while the service already runs sends
        // no start request, and unchecking it while the service is stopped sends no stop request.
        if (isChecked) {
            if (!config.isServiceRunning(lastnews.class)) {
                config.appContext.startService(i);
            }
        } else {
            if (config.isServiceRunning(lastnews.class)) {
                config.appContext.stopService(i);
            }
        }
    }
}
