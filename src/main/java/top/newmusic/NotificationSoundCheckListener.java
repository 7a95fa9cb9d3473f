/*
 * Mirrors the notification-sound checkbox into config.notificationSoundEnabled and commits it
 * under "STATUS_NOTIFICATIONSOUND"; nothing else is changed here.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Listener for notification sound checkbox.
 */
class NotificationSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    NotificationSoundCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.notificationSoundEnabled = isChecked;
        SharedPreferences.Editor edit = config.preferences.edit();
        edit.putBoolean("STATUS_NOTIFICATIONSOUND", isChecked);
        // commit() writes the preference on the calling thread before it returns.
        edit.commit();
    }
}
