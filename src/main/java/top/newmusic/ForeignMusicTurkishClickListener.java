/*
 * Menu click handler that closes the side menu panel and opens the Search activity for catid "158"
 * with an empty keyword, cross-fading between the screens.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class ForeignMusicTurkishClickListener implements android.view.View.OnClickListener {
    final NewMusicMenu menu;

    ForeignMusicTurkishClickListener(NewMusicMenu owner) {
        this.menu = owner;
    }

    public void onClick(View v) {
        main.menuPanel.close(true);
        Intent searchIntent = new Intent(config.appContext, Search.class);
        searchIntent.putExtra("catid", "158");
        searchIntent.putExtra("keyword", "");
        config.currentActivity.startActivity(searchIntent);
        // This must come right after startActivity, because it replaces the transition of the
        // launch just made.
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return;
    }
}
