/*
 * Drives MusicService under Robolectric and checks what it leaves in the shared player,
 * config.musicPlayer. The StartApp rule gives each test a fresh app process. The play helper
 * builds the service with a "sourceURL" extra, waits for its streaming thread and then drains the
 * main looper, so callbacks that thread posted have run before any assertion.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * A one-element array, so the anonymous prepared listener can set a flag that the test body
     * then reads.
     */
    final boolean[] prepared = {false};

    MusicService play(String url) throws InterruptedException {
        MusicService service = Robolectric.buildService(MusicService.class, new Intent().putExtra("sourceURL", url))
                .create().startCommand(0, 1).get();
        // The join must come before idle: the thread may still be posting to the main looper, and
        // idling first would miss those posts.
        service.streamThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void theServicePreparesItsTrackInTheSharedPlayerAndLeavesAMissingOneSilent() throws Exception {
        String track = "http://www.media.example/tracks/morning-road.mp3";
        // Only this URL gets media info (180000 ms long). The second URL has none, so the shadow
        // player never prepares it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo(180000, 0));
        config.musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                prepared[0] = true;
            }
        });

        play(track);
        assertEquals(true, prepared[0]);
        assertEquals(track, config.musicPlayer.getSourceUrl());

        // Reset here, so the second play is judged by its own preparation and not by the first
        // one's.
        prepared[0] = false;
        play("http://www.media.example/tracks/missing.mp3");
        assertFalse(prepared[0]);
        assertFalse(config.musicPlayer.isPlaying());
    }

    @Test
    public void aStickyRestartWithoutAnIntentPlaysNothing() {
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // A null intent is what a sticky restart delivers. The call must still return START_STICKY
        // and start no playback.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
        assertFalse(config.musicPlayer.isPlaying());
    }
}
