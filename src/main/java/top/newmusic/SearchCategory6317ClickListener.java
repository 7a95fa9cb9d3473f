package top.newmusic;

import android.content.Intent;
import android.view.View;

/**
 * Opens Search for category id "6317" with an empty keyword, closing the menu panel first.
 */
class SearchCategory6317ClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    SearchCategory6317ClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {
        main.menuPanel.close(true);
        Intent searchIntent = new Intent(config.appContext, Search.class);
        searchIntent.putExtra("catid", "6317");
        searchIntent.putExtra("keyword", "");
        config.currentActivity.startActivity(searchIntent);
        // Must follow startActivity to apply the fade.
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
