/*
 * Listens for player broadcasts. For the "com.myavang.play" action with a "player" extra of
 * "start", it resumes config.musicPlayer and calls the player's scheduleProgressUpdate. Other
 * actions are only logged.
 */
package top.newmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PlayerBroadcastReceiver extends BroadcastReceiver {
    final MusicPlayer player;

    PlayerBroadcastReceiver(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("ReceiverPlayer", "Broadcast received: " + action);
        if (action.equals("com.myavang.play")) {
            String state = intent.getExtras().getString("player");
            if (state.equals("start")) {
                config.musicPlayer.start();
                player.scheduleProgressUpdate();
            }
        }
    }
}
