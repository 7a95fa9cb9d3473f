/*
 * Plays albums from the feed through MusicPlayer and MusicService, then checks what is heard
 * through playing() and what the screen, the playlist and download menus, the notification and the
 * broadcast receivers show. Robolectric only records started services, so after each action that
 * starts or stops one, runServices builds and runs them from the recorded intents and idles the
 * main looper. Durations are registered with ShadowMediaPlayer before a player opens, and a source
 * left unregistered is how a missing track is made. The static home and musicService fields, and
 * config.musicPlayer, are shared by the helpers and the test that calls them.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * This is the common prefix of every track URL. playing() strips it, which leaves names like
     * 129-1-128.mp3.
     */
    static final String MUSIC = "http://www.newmusic.example/newmusicapp/wp-content/uploads/music/";
    /**
     * Set by runServices when it starts MusicService, and destroyed by it when a stop of that
     * service is recorded.
     */
    static ServiceController<MusicService> musicService;
    static Activity home;

    /** Starts the app into main and taps row n of its second feed tab (category 56: single, album, video). */
    static Intent openFromFeed(int n) throws Exception {
        // Row n of tab 1 is tapped as its adapter builds it, and the intent this starts is
        // returned so the caller can build the screen from it.
        home = FeedTest.startMain();
        SwipeyFragment.tab1Adapter.getView(n, null, null).findViewById(R.id.layoutRootgrid).performClick();
        return FeedTest.nextStarted();
    }

    /** Does what Android does with the services the app starts and stops (the notifier, lastnews, is not this test's). */
    static void runServices() throws Exception {
        // Each started-service intent is taken once, oldest first, until none is left. The class
        // is loaded by name from the intent, created and given one start command with flags 0 and
        // start id 1.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().endsWith("lastnews")) continue;
            ServiceController<? extends Service> c = Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
            if (c.get() instanceof MusicService) {
                musicService = (ServiceController<MusicService>) c;
                // Joining streamThread waits for the service's stream work to finish, so the
                // player's state is final before the test asserts.
                musicService.get().streamThread.join();
            }
        }
        // Stops are handled after starts. A recorded stop of MusicService destroys the controller
        // kept above, so in each test a stop must follow some start.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; )
            if (i.getComponent().getClassName().equals(MusicService.class.getName())) musicService.destroy();
        // Idling runs whatever the services and the stop posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap at one point: a down event, then an up event 50 ms later at the same spot, followed by
     * an idle so the listeners run before the caller checks.
     */
    static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String playing() {
        // While the shared player is playing, this returns the file name of the current track;
        // otherwise it returns silent. For example, MUSIC + "129-2-128.mp3" gives 129-2-128.mp3.
        return config.musicPlayer.isPlaying() ? config.musicPlayer.getSourceUrl().replace(MUSIC, "") : "silent";
    }

    @Test
    public void anAlbumFromTheFeedPlaysPausesSeeksSkipsAndMovesOnUntilATrackIsMissing() throws Exception {
        // Each registered track of post 129 gets a duration of 60000 ms and a preparation delay of
        // 0, so it plays at once.
        for (int t = 1; t <= 3; t++) // the fourth track's source is missing
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MUSIC + "129-" + t + "-128.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, openFromFeed(1)).setup().get();
        runServices();
        // Once the services have run, track 1 is playing, the cover shows its title, the buffering
        // spinner is hidden and the next button is shown.
        assertEquals("129-1-128.mp3", playing());
        assertEquals("Glass City", player.musicNameCoverText.getText().toString());
        assertEquals(View.GONE, player.playProgress.getVisibility());
        assertEquals(View.VISIBLE, player.nextButton.getVisibility());

        // The play button toggles: the first click pauses and the second resumes.
        player.playButton.performClick();
        assertEquals("silent", playing());
        player.playButton.performClick();
        // The screen shows the position every 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30100));
        // After 30.1 s of a 60 s track, the arc reads 50, because 30000 of 60000 ms is half of its
        // range. The labels show minutes and seconds.
        assertEquals(50, player.seekArc.getProgress());
        assertEquals("0:30 1:00", player.timingText.getText() + " " + player.allTimeText.getText());
        touch(player.seekArc, player.seekArc.getWidth() - 5, player.seekArc.getHeight() / 2f); // a quarter round
        // A quarter of 60000 ms is 15000 ms, so the seek lands on second 15.
        assertEquals(15, config.musicPlayer.getCurrentPosition() / 1000);

        ((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(config.musicPlayer, "mOnBufferingUpdateListener")).onBufferingUpdate(config.musicPlayer, 40);
        // The buffering listener is read from the player by reflection and called with 40 percent,
        // a value the buffer arc shows unchanged.
        assertEquals(40, player.seekArcBuffer.getProgress());
        shadowOf(config.musicPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        // Buffering start shows the spinner, and buffering end hides it again.
        assertEquals(View.VISIBLE, player.playProgress.getVisibility());
        shadowOf(config.musicPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(View.GONE, player.playProgress.getVisibility());

        // Next, previous and playlist entry 2 each hand the service a new track, so each is
        // followed by runServices: track 1 goes to 2, back to 1, then on to 3.
        player.nextButton.performClick();
        runServices();
        assertEquals("129-2-128.mp3", playing());
        player.prevButton.performClick();
        runServices();
        assertEquals("129-1-128.mp3", playing());
        player.playlistButton.performClick();
        PopupMenu list = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Arman Demo – Blue Window", list.getMenu().getItem(2).getTitle());
        shadowOf(list).getOnMenuItemClickListener().onMenuItemClick(list.getMenu().getItem(2));
        runServices();
        assertEquals("129-3-128.mp3", playing());

        // At its end the third track hands on to the fourth, whose source is missing: the player
        // stays silent behind its spinner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Sixty-one seconds run past the 60 s track, so completion moves on to track 4. With no
        // media info for that track, the player stays silent, while the cover already names it.
        runServices();
        assertEquals("Homecoming", player.musicNameCoverText.getText().toString());
        assertEquals("silent", playing());
        assertEquals(View.VISIBLE, player.playProgress.getVisibility());
    }

    @Test
    public void anAlbumWhoseReplyNamesOnlyItsFirstTrackStillListsSkipsToAndMovesOnToEachTrack() throws Exception {
        // All four tracks are registered here, so the last one plays too.
        for (int t = 1; t <= 4; t++)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MUSIC + "129-" + t + "-128.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        home = FeedTest.startMain();
        ((CommentItem) SwipeyFragment.tab1Adapter.getItem(1)).albumTitlesEn = "Arman Demo – Glass City";
        // Before the player opens from row 1 of tab 1, albumTitlesEn holds only the first title.
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, FeedTest.open(SwipeyFragment.tab1Adapter, 1)).setup().get();
        runServices();
        // An untitled track is named by the album's title, and its download by the single link's label.
        player.downloadButton.performClick();
        // Download items have ids of 3 plus the track number, so the fourth track's item has id 7,
        // as FeedTest.namesOnlyItsFirstTrack also computes.
        assertEquals("Download MP3 128", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(7).getTitle());
        player.nextButton.performClick();
        runServices();
        assertEquals("129-2-128.mp3", playing());
        player.playlistButton.performClick();
        PopupMenu list = ShadowPopupMenu.getLatestPopupMenu();
        // Playlist entry 3, the untitled fourth track, carries the album's title. Choosing it
        // plays track 4, and previous returns to track 3.
        assertEquals("Arman Demo – Glass City", list.getMenu().getItem(3).getTitle());
        shadowOf(list).getOnMenuItemClickListener().onMenuItemClick(list.getMenu().getItem(3));
        runServices();
        assertEquals("129-4-128.mp3", playing());
        player.prevButton.performClick();
        runServices();
        assertEquals("129-3-128.mp3", playing());
        // At the end of track 3, the player moves on to track 4, whose cover text is Glass City,
        // the part of the album title after the dash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        runServices();
        assertEquals("129-4-128.mp3", playing());
        assertEquals("Glass City", player.musicNameCoverText.getText().toString());
    }

    @Test
    public void thePlayersMenusShareLikeCommentsAndPlayCounterReachTheirTargets() throws Exception {
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, openFromFeed(1)).setup().get();
        runServices();
        // The row is the feed's CommentItem for the opened album. The like below changes its
        // status, which shows it is the object the player works on.
        CommentItem row = (CommentItem) SwipeyFragment.tab1Adapter.getItem(1);
        boolean liked = row.postLikeStatus;
        // The player counts its play ahead, and the stand-in's count agrees.
        StartApp.settle();
        // After settling, the row's views count, as text, equals the player's playCount.
        assertEquals("" + player.playCount, row.postViewsCount);

        player.downloadButton.performClick();
        PopupMenu links = ShadowPopupMenu.getLatestPopupMenu();
        // Item 5 is 3 + 2, the second track, and it opens that track's MP3 URL.
        assertTrue(links.getMenu().findItem(R.id.archivealbum).isVisible());
        assertFalse(links.getMenu().findItem(R.id.video480).isVisible());
        shadowOf(links).getOnMenuItemClickListener().onMenuItemClick(links.getMenu().findItem(5)); // the second track
        assertEquals(Uri.parse(MUSIC + "129-2-128.mp3"), FeedTest.nextStarted().getData());

        player.findViewById(R.id.btnShareMusic).performClick();
        String shared = ((Intent) FeedTest.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The share text starts with the title and the artist name, and it ends with the post's
        // ?p=129 link.
        assertTrue(shared, shared.startsWith("Arman Demo – Glass City - Arman Demo\n") && shared.endsWith("?p=129"));

        player.findViewById(R.id.btnheartlike).performClick();
        StartApp.settle();
        // Liking flips the row's like status, and the screen's count label then matches the row's
        // count.
        assertEquals(!liked, row.postLikeStatus);
        assertEquals("" + row.postLikeCount, ((TextView) player.findViewById(R.id.txtlikecount)).getText().toString());

        player.findViewById(R.id.btnComments).performClick();
        Intent comments = FeedTest.nextStarted();
        // Comments opens commentslist with the id of post 129.
        assertEquals(commentslist.class.getName(), comments.getComponent().getClassName());
        assertEquals("129", comments.getStringExtra("id"));
    }

    @Test
    public void musicGoesOnInTheBackgroundUnderItsNotificationPausesForACallAndStops() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MUSIC + "129-1-128.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, openFromFeed(1)).setup().get();
        runServices();
        // Back finishes the screen, but the music goes on in the service under notification 100.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100);
        // The notification's RemoteViews are applied into a new FrameLayout to get real views.
        // Their clicks send pending intents to the service, which is why runServices follows each
        // click.
        View controls = notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Arman Demo – Glass City", ((TextView) controls.findViewById(R.id.SongName)).getText().toString());

        controls.findViewById(R.id.pausemusic).performClick();
        runServices();
        assertEquals("silent", playing());
        controls.findViewById(R.id.pausemusic).performClick();
        runServices();
        assertEquals("129-1-128.mp3", playing());

        // A ringing call pauses playback, and the idle state that follows resumes it.
        call(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals("silent", playing());
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("129-1-128.mp3", playing());

        // The category panel's "now playing" reopens the album at its row of the feed.
        ((android.view.ViewGroup) home.findViewById(R.id.menuPanelZone)).getChildAt(0).findViewById(R.id.btnnmNowPlaying).performClick();
        Intent again = FeedTest.nextStarted();
        // Position 1 and id 129 in the reopened intent are the feed row and the post the album was
        // started from.
        assertEquals(1, again.getIntExtra("position", -1));
        assertEquals("129", again.getStringExtra("id"));

        // After stop and runServices, the player is silent and notification 100 is gone.
        controls.findViewById(R.id.stopmusic).performClick();
        runServices();
        assertEquals("silent", playing());
        assertNull(shadowOf(manager).getNotification(100));
    }

    static void call(String state) {
        // Broadcasts a phone-state change that carries the given state, then idles so the receiver
        // has run before the caller checks.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFinishedDownloadIsToldAndATapOnItsNotificationOpensTheDownloads() {
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // A download is enqueued and marked successful through the shadow. The completion
        // broadcast with its id then makes the app toast the title together with config.appDir.
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse(MUSIC + "130-1-128.mp3")).setTitle("Morning Road"));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download of Morning Road\n finished in " + config.appDir + "\n.", ShadowToast.getTextOfLatestToast());

        // A click on the download notification makes the app start the system's downloads list.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.intent.action.VIEW_DOWNLOADS", FeedTest.nextStarted().getAction());
    }
}
