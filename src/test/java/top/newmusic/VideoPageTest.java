/*
 * Tests the single video page opened from the feed's third post. It covers the playback controls,
 * position display, seeking, buffering signals, sizing to the video's shape in both orientations
 * and the end of play. It also covers the dialogs and buttons that lead to other screens. open()
 * registers the 480p file with ShadowMediaPlayer, builds the page and fires its surface callbacks
 * by hand. It then joins the page's loader thread and drains the main looper. Both tests share
 * that setup and read the page's static fields, such as its MediaPlayer and play button.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * The start of the video URLs that BackendStub builds for post 128; the height and ".mp4"
     * complete each one.
     */
    static final String VIDEO = "http://www.newmusic.example/newmusicapp/wp-content/uploads/video/128-";

    /** Opens the feed's video post and lets the system create the page's surface, which loads the video. */
    static ActivityController<singleVideoPage> open() throws Exception {
        // MediaInfo(90000, 0) gives the 480p file a 90-second length and no preparation delay,
        // which the time and seek checks rely on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO + "480.mp4"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ActivityController<singleVideoPage> page = Robolectric.buildActivity(singleVideoPage.class, MusicPlayerTest.openFromFeed(2)).setup();
        SurfaceView surface = page.get().findViewById(R.id.AriaTV);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        // Joining the loader thread first means whatever it queued is on the main looper before
        // the looper is drained.
        page.get().loaderThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static int icon(android.widget.ImageView view) {
        // Gives the resource id the image's drawable was made from, so a test can tell the play
        // icon from the pause icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theVideoPlaysPausesSeeksBuffersFitsTheScreenTurnsAndEnds() throws Exception {
        ActivityController<singleVideoPage> controller = open();
        singleVideoPage page = controller.get();
        MediaPlayer player = singleVideoPage.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, page.loadingProgress.getVisibility());
        assertEquals(View.VISIBLE, page.controlsLayerA.getVisibility());

        singleVideoPage.playButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play, icon(singleVideoPage.playButton));
        singleVideoPage.playButton.performClick();
        assertTrue(player.isPlaying());
        // The screen shows the position every 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(45100));
        // 45.1 s into the 90 s file is 50.1% of it, shown as 50; the 0:45 and 1:30 texts show the
        // same position and length.
        assertEquals(50, singleVideoPage.seekBar.getProgress());
        assertEquals("0:45 1:30", singleVideoPage.timingText.getText() + " " + singleVideoPage.totalTimeText.getText());
        MusicPlayerTest.touch(singleVideoPage.seekBar, singleVideoPage.seekBar.getWidth() / 5f, singleVideoPage.seekBar.getHeight() / 2f);
        // A touch at a fifth of the bar's width seeks to a fifth of 90 s, which is 18 s.
        assertEquals(18, player.getCurrentPosition() / 1000);

        ((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(player, "mOnBufferingUpdateListener")).onBufferingUpdate(player, 70);
        assertEquals(70, page.bufferSeekBar.getProgress());
        // Buffering start shows the loading spinner, and buffering end hides it again.
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals(View.VISIBLE, page.loadingProgress.getVisibility());
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(View.GONE, page.loadingProgress.getVisibility());

        // Once its size is known, the video keeps its shape: full width in portrait.
        ((MediaPlayer.OnVideoSizeChangedListener) ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener")).onVideoSizeChanged(player, 1280, 720);
        SurfaceView surface = page.findViewById(R.id.AriaTV);
        // For a 1280 by 720 video, portrait height is width × 720 / 1280; a width of 1080, for
        // example, gives 607 with integer division.
        assertEquals(surface.getLayoutParams().width * 720 / 1280, surface.getLayoutParams().height);
        page.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // The test applies landscape itself: it adds the land qualifier and hands the new
        // configuration to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(View.GONE, page.actionBar.getVisibility());
        // In landscape the height is given and the width follows it: height × 1280 / 720.
        assertEquals(surface.getLayoutParams().height * 1280 / 720, surface.getLayoutParams().width);

        // 80 more seconds from about 18 s reach past the 90 s end, so play stops and the button
        // shows the play icon again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(80));
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play, icon(singleVideoPage.playButton));
        controller.pause().stop().destroy();
        // Destroying the page leaves the static player field null, so no player from this page
        // outlives it there.
        assertEquals(null, singleVideoPage.mediaPlayer);
    }

    @Test
    public void theVideoPagesQualityDownloadShareLikeAndCommentsReachTheirTargets() throws Exception {
        singleVideoPage page = open().get();
        // Row 2 of the first tab is the post this page was opened from, so its like and view
        // counts can be compared with the page's.
        CommentItem row = (CommentItem) SwipeyFragment.tab1Adapter.getItem(2);
        boolean liked = row.postLikeStatus;
        // The page counts its play ahead, and the stand-in's count agrees.
        StartApp.settle();
        // plusplaycounter.php adds one per call and post() reports that count as postviewscount,
        // so the page's count and the row's agree once the app has settled.
        assertEquals("" + page.playCount, row.postViewsCount);

        page.hdPlayButton.performClick();
        LinearLayout qualities = ShadowDialog.getLatestDialog().findViewById(R.id.dialogdownloadzone);
        // Child 2 of the quality list is the 1080 entry; its click starts a new singleVideoPage on
        // the 1080 file of post 128.
        assertEquals("Play Video 1080", ((TextView) qualities.getChildAt(2)).getText().toString());
        qualities.getChildAt(2).performClick();
        Intent hd = FeedTest.nextStarted();
        assertEquals(singleVideoPage.class.getName(), hd.getComponent().getClassName());
        assertEquals(VIDEO + "1080.mp4", hd.getStringExtra("currentvideolink"));

        page.downloadButton.performClick();
        LinearLayout links = ShadowDialog.getLatestDialog().findViewById(R.id.dialogdownloadzone);
        assertEquals("Download Video 480", ((TextView) links.getChildAt(0)).getText().toString());
        links.getChildAt(0).performClick();
        // The 480 download's click starts an intent whose data is the file's URL.
        assertEquals(Uri.parse(VIDEO + "480.mp4"), FeedTest.nextStarted().getData());

        page.findViewById(R.id.btnShareVideo).performClick();
        // The share intent arrives inside the started intent's EXTRA_INTENT, as a chooser carries
        // it, and its text is read from there.
        String shared = ((Intent) FeedTest.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Arman Demo – Morning Road (Video) - Arman Demo\n") && shared.endsWith("?p=128"));

        page.findViewById(R.id.btnheartlikeVideo).performClick();
        StartApp.settle();
        // likeunlike.php adds the liker, or removes it when it is already present, so one tap
        // flips the status whichever way it started.
        assertEquals(!liked, row.postLikeStatus);
        assertEquals("" + row.postLikeCount, ((TextView) page.findViewById(R.id.txtlikecountVideo)).getText().toString());

        page.findViewById(R.id.btnComments).performClick();
        // The comments screen receives the post's id, 128, as its id extra.
        assertEquals("128", FeedTest.nextStarted().getStringExtra("id"));
    }
}
