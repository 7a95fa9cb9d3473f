/*
 * Back-button handler that passes the click to the held Settings instance's exitWithAnimation().
 */
package top.newmusic;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final Settings settings;

    SettingsBackClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.exitWithAnimation();
    }
}
