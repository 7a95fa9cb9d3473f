/*
 * Commits the night-study checkbox under "SETTINGS_NIGHTSTUDY", mirrors it as nightStudyValue, and
 * rebuilds the current screen so the change shows.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class NightStudyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    NightStudyCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.nightStudyEnabled = isChecked;
        SharedPreferences.Editor edit = config.preferences.edit();
        edit.putBoolean("SETTINGS_NIGHTSTUDY", isChecked);
        edit.commit();
        // SearchFilterClickListener reads this value: 0 leads to showSearchDialog(false), and 1 to
        // showSearchDialog(true).
        if (!isChecked) {
            config.nightStudyValue = 0;
        } else {
            config.nightStudyValue = 1;
        }
        // Both values are set before finish() and reloadActivity(), so they already hold the new
        // state when those calls run.
        config.currentActivity.finish();
        Settings.reloadActivity();
    }
}
