/*
 * Opens the categoriessettings screen from config.currentActivity, replacing the default screen
 * transition with a fade in and fade out.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class CategoriesClickListener implements View.OnClickListener {
    final Settings settings;

    CategoriesClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(config.appContext, categoriessettings.class);
        config.currentActivity.startActivity(i);
        // overridePendingTransition only applies when called right after startActivity, so it must
        // stay directly after that call.
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
