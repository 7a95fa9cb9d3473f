/*
 * Maps the chosen position in the news-check interval list to a millisecond interval in config. It
 * also stores the raw position under "NewsCheckTimer" so the choice can be restored.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
     * Listener for notification check timer selection.
     */
class CheckTimerSelectedListener implements AdapterView.OnItemSelectedListener {
    final Settings settings;

    CheckTimerSelectedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        config.newsCheckTimer = pos;
        SharedPreferences.Editor editor = config.preferences.edit();
        // The position is saved before the switch, so a position above 8 is still stored even
        // though it leaves the interval unchanged.
        editor.putInt("NewsCheckTimer", pos);
        // commit() writes synchronously and returns only after the preference file has been
        // updated.
        editor.commit();
        // Positions 0 to 8 give 5, 15 and 30 minutes, then 1, 2, 6, 12, 18 and 24 hours. For
        // example, position 4 gives 7200000 ms, which is 2 × 3600000.
        switch (config.newsCheckTimer) {
            case 0:
                config.newsCheckIntervalMillis = 300000;
                return;
            case 1:
                config.newsCheckIntervalMillis = 900000;
                return;
            case 2:
                config.newsCheckIntervalMillis = 1800000;
                return;
            case 3:
                config.newsCheckIntervalMillis = 3600000;
                return;
            case 4:
                config.newsCheckIntervalMillis = 7200000;
                return;
            case 5:
                config.newsCheckIntervalMillis = 21600000;
                return;
            case 6:
                config.newsCheckIntervalMillis = 43200000;
                return;
            case 7:
                config.newsCheckIntervalMillis = 64800000;
                return;
            case 8:
                config.newsCheckIntervalMillis = 86400000;
                return;
            // Any other position keeps whatever interval was set before.
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
