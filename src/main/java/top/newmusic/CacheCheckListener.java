/*
 * Mirrors the cache checkbox into config.cacheEnabled and commits it under the "Status_Cache"
 * preference key, so the choice is kept across restarts.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Listener for cache checkbox.
 */
class CacheCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    CacheCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.cacheEnabled = isChecked;
        SharedPreferences.Editor edit = config.preferences.edit();
        // The key must match exactly, including its mixed case, wherever this preference is read
        // back.
        edit.putBoolean("Status_Cache", isChecked);
        edit.commit();
    }
}
