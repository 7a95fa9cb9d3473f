package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a mailto link with ACTION_VIEW so the system chooses the mail app. The menu panel closes
 * first.
 */
class ContactEmailClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    ContactEmailClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {
        main.menuPanel.close(true);
        Intent mailIntent = new   Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@support.example"));
        config.currentActivity.startActivity(mailIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
