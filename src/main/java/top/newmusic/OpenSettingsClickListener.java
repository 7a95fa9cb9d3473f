package top.newmusic;

import android.content.Intent;
import android.view.View;

/**
 * Closes the menu panel and opens Settings with no extras, using a fade.
 */
class OpenSettingsClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    OpenSettingsClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {
        main.menuPanel.close(true);
        Intent goSettings = new Intent(config.appContext, Settings.class);
        config.currentActivity.startActivity(goSettings);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
