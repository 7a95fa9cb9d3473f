/*
 * Starts a view intent for a fixed help address from config.currentActivity, then replaces the
 * default activity transition with a fade.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the site's help page in the browser.
 */
class HelpClickListener implements View.OnClickListener {
    final leftmenu menu;

    HelpClickListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.newmusic.example/newmusicapp/help/"));
        config.currentActivity.startActivity(openBrowser);
        // Must come right after startActivity to apply to that launch.
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
