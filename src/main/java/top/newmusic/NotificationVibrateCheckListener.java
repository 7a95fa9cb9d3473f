/*
 * Mirrors the notification-vibration checkbox into config.notificationVibratorEnabled and commits
 * it under "STATUS_NOTIFICATIONVIBRATOR"; nothing else is changed here.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Listener for notification vibrator checkbox.
 */
class NotificationVibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    NotificationVibrateCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.notificationVibratorEnabled = isChecked;
        SharedPreferences.Editor edit = config.preferences.edit();
        edit.putBoolean("STATUS_NOTIFICATIONVIBRATOR", isChecked);
        // commit() writes the preference on the calling thread before it returns.
        edit.commit();
    }
}
