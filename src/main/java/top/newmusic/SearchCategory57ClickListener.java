package top.newmusic;

import android.content.Intent;
import android.view.View;

/**
 * Opens Search for category id "57" with an empty keyword, closing the menu panel first.
 */
class SearchCategory57ClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    SearchCategory57ClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {
        main.menuPanel.close(true);
        Intent searchIntent = new Intent(config.appContext, Search.class);
        searchIntent.putExtra("catid", "57");
        searchIntent.putExtra("keyword", "");
        config.currentActivity.startActivity(searchIntent);
        // Must follow startActivity to apply the fade.
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
