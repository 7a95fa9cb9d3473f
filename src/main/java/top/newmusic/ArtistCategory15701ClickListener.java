package top.newmusic;

import android.content.Intent;
import android.view.View;

/**
 * Opens ArtistCat for category id "15701" after closing the panel. Unlike the Search listeners, no
 * keyword extra is sent.
 */
class ArtistCategory15701ClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    ArtistCategory15701ClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {
        main.menuPanel.close(true);
        Intent artistIntent = new Intent(config.appContext, ArtistCat.class);
        artistIntent.putExtra("catid", "15701");
        config.currentActivity.startActivity(artistIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
