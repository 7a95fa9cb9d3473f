/*
 * Menu click handler that opens the Settings screen from whichever activity is current, with a
 * fade. The current activity is not finished, so it stays underneath.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class LeftMenuSettingsClickListener implements View.OnClickListener {
    final leftmenu menu;

    LeftMenuSettingsClickListener(leftmenu leftmenu) {
        this.menu = leftmenu;
    }

    @Override
    public void onClick(View v) {
        Intent intentSet = new Intent(config.appContext, Settings.class);
        config.currentActivity.startActivity(intentSet);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
