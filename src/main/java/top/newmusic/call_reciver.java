package top.newmusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Pauses playback while the phone rings and resumes it when the phone returns to idle.
 */
public class call_reciver extends BroadcastReceiver {
    // pauses playback while the phone rings and resumes it once the call is over
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            if (config.musicPlayer.isPlaying()) {
                config.musicPlayer.pause();
                // callPausedPlayback records that this receiver did the pausing, so only that pause is
                // undone later.
                config.callPausedPlayback = true;
            }
        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            // Resumes only when the playlist is not empty and the pause came from ringing; the
            // off-hook state is ignored, so playback stays paused during the call.
            if (!config.musicPlayer.getSourceUrl().isEmpty() && config.callPausedPlayback == true) {
                config.musicPlayer.start();
                config.callPausedPlayback = false;
            }
        }
    }
}
