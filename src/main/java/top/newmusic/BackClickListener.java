/*
 * Handles the player's back button: it fades the player screen out and, when the player was opened
 * from a notification, also starts the main screen with a fade so the user lands on it.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MusicPlayer player;

    BackClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.fromNotification) {
            // The player finishes with its fade first, and then the main screen is started with a
            // matching fade transition.
            this.player.finishWithFade();
            Intent mainIntent = new Intent(config.appContext, main.class);
            config.currentActivity.startActivity(mainIntent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            player.finishWithFade();
        }
    }
}
