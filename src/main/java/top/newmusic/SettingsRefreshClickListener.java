package top.newmusic;

import android.view.View;

/**
 * A click leaves the settings screen with its exit animation.
 */
class SettingsRefreshClickListener implements View.OnClickListener {
    final Settings settings;

    SettingsRefreshClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        settings.exitWithAnimation();
    }
}
