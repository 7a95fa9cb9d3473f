/*
 * Full-screen player for one post's album. onCreate reads the post and its comma-separated track
 * URL and title lists from the launch extras, sizes the cover and two arcs, and starts the first
 * track through playSourceAndCount. Playback runs in MusicService on the shared
 * config.musicPlayer; this activity sends it start intents, binds itself as that player's
 * listener, and reacts to buffering, preparation and completion to move the arcs and advance the
 * playlist. When it pauses or goes back while audio plays, it copies the whole post into config's
 * saved fields and into a notification whose tap reopens this activity with fromnotification set.
 */
package top.newmusic;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Listens to the shared player directly for buffering, completion and preparation; the video-size
 * and surface callbacks are empty.
 */
public class MusicPlayer extends allactivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    /**
     * These post fields are copied from the launch extras and written back out in onPause and
     * onBackPressed. Only playingAddress has the "" initializer; the others start null. The album
     * URL and title fields hold comma-separated lists.
     */
    String postId, postTitle, thumbnailUrl, countComments, timeAgo, categoryName, authorName, postContent, album320kbUrls, album128kbUrls, album64kbUrls, album32kbUrls, url480px, url1080px, albumTitlesEn, albumTitlesFa, artistsEn, artistsFa, albumRuntimes, archiveAlbumUrl, playingAddress = "";
    /**
     * playPosition comes from the "position" extra and is passed unchanged to PlayCountThread and
     * back into the notification intent.
     */
    int likeCount = 0, playPosition = 0;
    String viewsCountText = "";
    /**
     * fromNotification decides where back navigation leads: when true, the main activity is
     * started after this one finishes.
     */
    boolean fromNotification = false, likeStatus = false;
    DisplayMetrics displayMetrics;

    ImageView musicCoverView, circleBorderCover, blurCoverView, prevButton, nextButton, playButton, downloadButton, playlistButton;
    TextView timingText, allTimeText, artistCoverText, musicNameCoverText, playCounterText;
    /**
     * The spinner is shown while a source loads and hidden by onPrepared or at the end of the
     * list.
     */
    CircularProgress playProgress;
    /**
     * seekArc shows playback and seekArcBuffer shows buffering, each on the 0 to 100 scale set in
     * onCreate.
     */
    SeekArc seekArc;
    SeekArcBuffer seekArcBuffer;
    Bitmap coverBitmap;
    LinearLayout actionBarLayout;
    /**
     * playCount is the displayed play total, derived in onCreate from the views-count extra and
     * handed on as text by onPause and onBackPressed.
     */
    int playCount = 0;
    private BroadcastReceiver playReceiver;
    private Bundle launchExtras;
    /**
     * Posted to config.mainHandler by scheduleProgressUpdate and removed in onDestroy, so no
     * queued update runs after the activity is destroyed.
     */
    Runnable progressUpdater = new ProgressUpdater(this);

    /**
     * Starts or resumes one track. It shows the track's name, records trackUrl as the current
     * address, and asks MusicService to stream it unless the shared player already holds that URL
     * and is playing. sourceUrls is the full comma-separated list the track came from, passed on
     * to the service unchanged.
     */
    void playSource(String trackUrl, String sourceTitle, String sourceUrls) {
        Log.i("playerTitle", sourceTitle);
        playingAddress = trackUrl;
        // Titles are split on an en dash first, then on a plain hyphen, and only the second part
        // is shown. "Artist – Song" shows "Song", and "A-B-C" shows "B". A title with no
        // separator, or with nothing after it, is shown whole.
        if (sourceTitle.indexOf("–") != -1) {
            String[] titleParts = sourceTitle.split("–");
            if (titleParts.length > 1) {
                musicNameCoverText.setText(titleParts[1].trim());
            } else {
                musicNameCoverText.setText(sourceTitle);
            }
        } else {
            String[] titleParts = sourceTitle.split("\\-");
            if (titleParts.length > 1) {
                musicNameCoverText.setText(titleParts[1].trim());
            } else {
                musicNameCoverText.setText(sourceTitle);
            }
        }
        // Any exception from the player or the service start is dropped here, and the title set
        // above stays.
        try {
            // Kept in config as well; onPause and onBackPressed write the same field.
            config.savedPlayingAddress = trackUrl;
            // getSourceUrl is matched with contains, so a loaded source that includes trackUrl
            // counts as the same track. A different source gets a fresh start intent, with the
            // spinner shown and the buffer arc reset to 0.
            if (!config.musicPlayer.getSourceUrl().contains(playingAddress)) {
                playProgress.setVisibility(View.VISIBLE);
                seekArcBuffer.setProgress(0);
                Intent streamIntent = new Intent(config.appContext, MusicService.class);
                streamIntent.putExtra("sourceURL", trackUrl);
                streamIntent.putExtra("sourceURLs", sourceUrls);
                startService(streamIntent);
            } else {
                // Same track but stopped: it is restarted through the service. In this branch
                // progress updates are scheduled right away, whether or not a restart was
                // requested.
                if (!config.musicPlayer.isPlaying()) {
                    playProgress.setVisibility(View.VISIBLE);
                    seekArcBuffer.setProgress(0);
                    Intent streamIntent = new Intent(config.appContext, MusicService.class);
                    streamIntent.putExtra("sourceURL", trackUrl);
                    streamIntent.putExtra("sourceURLs", sourceUrls);
                    startService(streamIntent);
                }
                scheduleProgressUpdate();
            }
            // Listeners are bound to the shared config.musicPlayer on every call. Two completion
            // listeners are set in a row; the later one, MusicCompletionListener, replaces this
            // activity as the completion handler.
            config.musicPlayer.setOnBufferingUpdateListener(MusicPlayer.this);
            config.musicPlayer.setOnCompletionListener(MusicPlayer.this);
            config.musicPlayer.setOnPreparedListener(MusicPlayer.this);
            config.musicPlayer.setOnCompletionListener(new MusicCompletionListener(this));
            config.musicPlayer.setOnInfoListener(new MusicBufferingInfoListener(this));
        } catch (Exception ex) {
        }
        if (config.musicPlayer.isPlaying()) config.musicPlayer.start();
    }

    /**
     * Same flow as playSource, with the same completion and info listeners, but it also records a
     * play for post id. onCreate uses it for the first track, and onCompletion uses playSource
     * for later ones.
     */
    private void playSourceAndCount(String trackUrl, String sourceTitle, String id, String sourceUrls) {
        try {
            Log.i("playerTitle", sourceTitle);
            playingAddress = trackUrl;
            if (sourceTitle.indexOf("–") != -1) {
                String[] titleParts = sourceTitle.split("–");
                if (titleParts.length > 1) {
                    musicNameCoverText.setText(titleParts[1].trim());
                } else {
                    musicNameCoverText.setText(sourceTitle);
                }
            } else {
                String[] titleParts = sourceTitle.split("\\-");
                if (titleParts.length > 1) {
                    musicNameCoverText.setText(titleParts[1].trim());
                } else {
                    musicNameCoverText.setText(sourceTitle);
                }
            }
            config.savedPlayingAddress = trackUrl;
            if (!config.musicPlayer.getSourceUrl().contains(playingAddress)) {
                playProgress.setVisibility(View.VISIBLE);
                seekArcBuffer.setProgress(0);
                Intent streamIntent = new Intent(config.appContext, MusicService.class);
                streamIntent.putExtra("sourceURL", trackUrl);
                streamIntent.putExtra("sourceURLs", sourceUrls);
                startService(streamIntent);
                // A play is recorded only when a different source starts, so resuming the track
                // already loaded in the shared player adds no count. The thread is given the
                // counter view and the current playPosition.
                PlayCountThread playCountThread = new PlayCountThread();
                playCountThread.setCountView(playCounterText);
                playCountThread.setPostId(id);
                playCountThread.setPosition(playPosition);
                playCountThread.start();
            } else {
                if (!config.musicPlayer.isPlaying()) {
                    playProgress.setVisibility(View.VISIBLE);
                    seekArcBuffer.setProgress(0);
                    Intent streamIntent = new Intent(config.appContext, MusicService.class);
                    streamIntent.putExtra("sourceURL", trackUrl);
                    streamIntent.putExtra("sourceURLs", sourceUrls);
                    startService(streamIntent);
                }
                scheduleProgressUpdate();
            }
            config.musicPlayer.setOnBufferingUpdateListener(MusicPlayer.this);
            config.musicPlayer.setOnCompletionListener(MusicPlayer.this);
            config.musicPlayer.setOnPreparedListener(MusicPlayer.this);
            config.musicPlayer.setOnCompletionListener(new MusicCompletionListener(this));
            config.musicPlayer.setOnInfoListener(new MusicBufferingInfoListener(this));
        } catch (Exception ex) {
        }
        if (config.musicPlayer.isPlaying()) config.musicPlayer.start();
    }

    /**
     * finish comes first and the fade follows at once, because overridePendingTransition must be
     * called right after finish or startActivity. It is called on config.currentActivity rather
     * than on this.
     */
    public void finishWithFade() {
        finish();
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void scheduleProgressUpdate() {
        // Makes one 100 ms delayed post of progressUpdater on the shared main handler. Each
        // further call queues another post.
        config.mainHandler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onBackPressed() {
        // Back leaves a notification only while audio plays. It builds the same controls as
        // onPause and saves the post into config and into an intent that reopens this activity.
        if (config.musicPlayer.isPlaying()) {
            RemoteViews notificationViews = new RemoteViews(getPackageName(), R.layout.musiccontrol);
            // The notification's large icon and its cover image both use the cover as currently
            // drawn on screen, taken from the view's drawing cache.
            musicCoverView.buildDrawingCache();
            coverBitmap = musicCoverView.getDrawingCache();
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher).setLargeIcon(coverBitmap).setContent(notificationViews);
            Intent backToMusicList = new Intent(this, MusicPlayer.class);
            // countText is the adjusted playCount, not the original extra. If 41 came in and
            // became 42, the reopened screen gets 42 and keeps it, since onCreate adds nothing
            // when fromnotification is true.
            String countText = "" + playCount;
            backToMusicList.putExtra("id", postId);
            backToMusicList.putExtra("title", postTitle);
            backToMusicList.putExtra("thumbnail", thumbnailUrl);
            backToMusicList.putExtra("countcomments", countComments);
            backToMusicList.putExtra("timeago", timeAgo);
            backToMusicList.putExtra("categoryname", categoryName);
            backToMusicList.putExtra("authorname", authorName);
            backToMusicList.putExtra("postcontent", postContent);
            backToMusicList.putExtra("album320kbsurls", album320kbUrls);
            backToMusicList.putExtra("album128kbsurls", album128kbUrls);
            backToMusicList.putExtra("album64kbsurls", album64kbUrls);
            backToMusicList.putExtra("album32kbsurls", album32kbUrls);
            backToMusicList.putExtra("albumtitlesen", albumTitlesEn);
            backToMusicList.putExtra("albumtitlesfa", albumTitlesFa);
            backToMusicList.putExtra("url480px", url480px);
            backToMusicList.putExtra("url1080px", url1080px);
            backToMusicList.putExtra("artistsen", artistsEn);
            backToMusicList.putExtra("artistsfa", artistsFa);
            backToMusicList.putExtra("albumruntimes", albumRuntimes);
            backToMusicList.putExtra("archivealbumurl", archiveAlbumUrl);
            backToMusicList.putExtra("postlikecount", likeCount);
            backToMusicList.putExtra("postlikestatus", likeStatus);
            backToMusicList.putExtra("postviewscount", countText);
            backToMusicList.putExtra("playingaddress", playingAddress);
            // Marks the reopened activity so that its back press leads to the main screen.
            backToMusicList.putExtra("fromnotification", true);
            backToMusicList.putExtra("position", playPosition);

            // The same values are mirrored into config's saved fields; savedPosition is stored as
            // text.
            config.savedPostId = postId;
            config.savedTitle = postTitle;
            config.savedThumbnail = thumbnailUrl;
            config.savedCountComments = countComments;
            config.savedTimeAgo = timeAgo;
            config.savedCategoryName = categoryName;
            config.savedAuthorName = authorName;
            config.savedPostContent = postContent;
            config.savedAlbum320kbUrls = album320kbUrls;
            config.savedAlbum128kbUrls = album128kbUrls;
            config.savedAlbum64kbUrls = album64kbUrls;
            config.savedAlbum32kbUrls = album32kbUrls;
            config.savedUrl480px = url480px;
            config.savedUrl1080px = url1080px;
            config.savedAlbumTitlesEn = albumTitlesEn;
            config.savedAlbumTitlesFa = albumTitlesFa;
            config.savedArtistsEn = artistsEn;
            config.savedArtistsFa = artistsFa;
            config.savedAlbumRuntimes = albumRuntimes;
            config.savedArchiveAlbumUrl = archiveAlbumUrl;
            config.savedLikeCount = likeCount;
            config.savedLikeStatus = likeStatus;
            config.savedViewsCount = countText;
            config.savedPlayingAddress = playingAddress;
            config.savedPosition = "" + playPosition;

            Intent stopIntent = new Intent(config.appContext, StopMusicService.class);
            // The stop and pause buttons start services directly. Both use request code 0, but
            // their intents name different services, so they yield separate PendingIntents.
            PendingIntent pendingStopIntent = PendingIntent.getService(config.appContext, 0, stopIntent, 0);

            // The task stack puts MusicPlayer's declared parents under the reopened player.
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent take the new extras, so the
            // latest post is the one reopened.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MusicPlayer.class);
            stackBuilder.addNextIntent(backToMusicList);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent pauseIntent = new Intent(config.appContext, PauseMusicService.class);
            PendingIntent pendingPauseIntent = PendingIntent.getService(config.appContext, 0, pauseIntent, 0);

            // Tapping the label area reopens the player; the stop and pause icons act without
            // opening anything.
            notificationViews.setOnClickPendingIntent(R.id.musiclabel, resultPendingIntent);
            notificationViews.setOnClickPendingIntent(R.id.stopmusic, pendingStopIntent);
            notificationViews.setOnClickPendingIntent(R.id.pausemusic, pendingPauseIntent);
            notificationViews.setTextViewText(R.id.ArtistName, artistsEn);
            notificationViews.setTextViewText(R.id.SongName, postTitle);
            notificationViews.setImageViewBitmap(R.id.covernotify, coverBitmap);

            NotificationManager notificationManager = (NotificationManager) MusicPlayer.this.getSystemService(MusicPlayer.this.NOTIFICATION_SERVICE);
            // Id 100 is the one that onCreate, onCompletion and MusicService.onDestroy cancel
            // through config.cancelNotification.
            notificationManager.notify(100, notificationBuilder.build());
        }
        // When the screen was reopened from the notification, closing it also starts the main
        // activity with the same fade.
        if (fromNotification) {
            finishWithFade();
            Intent mainPage = new Intent(config.appContext, main.class);
            config.currentActivity.startActivity(mainPage);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            finishWithFade();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // percent runs from 0 to 100, matching the buffer arc's max of 100 set in onCreate.
        seekArcBuffer.setProgress(percent);
    }

    /**
     * Rebinds this activity's listeners, then moves to the next track in the first non-empty list
     * of 128, 64 or 32 kb URLs. The 320 kb list is never used here. The titles in albumTitlesEn
     * line up index for index with that URL list; a track without one shows the post's title.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // This activity takes back the buffering, completion and prepared callbacks before
        // choosing the next track; playSource then binds its own set again.
        config.musicPlayer.setOnBufferingUpdateListener(this);
        config.musicPlayer.setOnCompletionListener(this);
        config.musicPlayer.setOnPreparedListener(this);
        if (config.isNetworkConnected()) {
            // When all three lists are empty, "".split(",") gives one empty entry, which contains
            // always matches. trackID then ends at 1 and the stop branch runs.
            String multiSongs = "";
            if (!album128kbUrls.isEmpty()) {
                multiSongs = album128kbUrls;
            } else if (!album64kbUrls.isEmpty()) {
                multiSongs = album64kbUrls;
            } else if (!album32kbUrls.isEmpty()) {
                multiSongs = album32kbUrls;
            }
            String sourceUrls = multiSongs;
            // find the track that is loaded now and move on to the one after it
            int trackID = 0;
            // Each entry is tested with contains against the loaded source. For "a,b,c" with "b"
            // loaded, trackID becomes 1, then 2, and "c" plays. With "c" loaded, 3 is not below
            // the length 3, so playback stops. If nothing matches, trackID stays 0 and the second
            // entry plays.
            for (int i = 0; i < sourceUrls.split(",").length; i++) {
                if (config.musicPlayer.getSourceUrl().contains(sourceUrls.split(",")[i])) {
                    trackID = i;
                    break;
                }
            }
            trackID += 1;
            if (sourceUrls.split(",").length > trackID) {
                Log.i("trackid", trackID + "-" + sourceUrls.split(",").length);
                multiSongs = sourceUrls.split(",")[trackID];
                playSource(multiSongs, albumTitlesEn.split(",").length > trackID ? albumTitlesEn.split(",")[trackID] : postTitle, sourceUrls);
            } else {
                // End of the list: the spinner is hidden and the button shows the play icon.
                playProgress.setVisibility(View.GONE);
                playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.play));
            }
        } else {
            // Without a network, no next track is tried.
            playProgress.setVisibility(View.GONE);
            playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.play));
        }
        // The notification is removed after every completion, whichever branch ran.
        config.cancelNotification(100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.musicplayer);

        // Post fields are read only when the extras hold "id"; otherwise they keep their defaults,
        // mostly null. Later code calls isEmpty and split on the URL and title strings, so a
        // launch intent must carry them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                postId = extras.getString("id");
                postTitle = extras.getString("title");
                thumbnailUrl = extras.getString("thumbnail");
                countComments = extras.getString("countcomments");
                timeAgo = extras.getString("timeago");
                categoryName = extras.getString("categoryname");
                authorName = extras.getString("authorname");
                postContent = extras.getString("postcontent");
                album320kbUrls = extras.getString("album320kbsurls");
                album128kbUrls = extras.getString("album128kbsurls");
                album64kbUrls = extras.getString("album64kbsurls");
                album32kbUrls = extras.getString("album32kbsurls");
                url480px = extras.getString("url480px");
                url1080px = extras.getString("url1080px");
                albumTitlesEn = extras.getString("albumtitlesen");
                albumTitlesFa = extras.getString("albumtitlesfa");
                artistsEn = extras.getString("artistsen");
                artistsFa = extras.getString("artistsfa");
                albumRuntimes = extras.getString("albumruntimes");
                archiveAlbumUrl = extras.getString("archivealbumurl");
                likeCount = extras.getInt("postlikecount");
                likeStatus = extras.getBoolean("postlikestatus");
                viewsCountText = extras.getString("postviewscount");
                playingAddress = extras.getString("playingaddress");
                fromNotification = extras.getBoolean("fromnotification");
                playPosition = extras.getInt("position");
                // viewsCountText must be an integer string for parseInt. A fresh open while
                // nothing plays counts the coming play, so "41" shows 42. If audio is already
                // playing or the screen was reopened from the notification, the number is shown as
                // given. Empty text gives 0.
                if (!viewsCountText.isEmpty()) {
                    if (!fromNotification) {
                        if (!config.musicPlayer.isPlaying()) {
                            playCount = Integer.parseInt(viewsCountText) + 1;
                        } else {
                            playCount = Integer.parseInt(viewsCountText);
                        }
                    } else {
                        playCount = Integer.parseInt(viewsCountText);
                    }
                } else {
                    playCount = 0;
                }
                // Written to config at once, before any notification is built.
                config.savedViewsCount = "" + playCount;
            }
        }

        actionBarLayout = (LinearLayout) findViewById(R.id.actionBarMusic);
        playCounterText = (TextView) findViewById(R.id.playcounter);

        playCounterText.setTypeface(config.appFont);
        // Groups every three digits with a comma, so 1234567 becomes "1,234,567". The separator is
        // set explicitly, so the output does not follow the device locale.
        DecimalFormat format = new DecimalFormat("#,###");
        DecimalFormatSymbols decimalFormatSymbols = format.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(',');
        format.setDecimalFormatSymbols(decimalFormatSymbols);
        String stringPlayCount = format.format(playCount);
        // The plural label is used only above 1; 0 and 1 both use the singular string.
        if (playCount > 1) {
            playCounterText.setText(stringPlayCount + " " + config.appContext.getResources().getText(R.string.txtPlays));
        } else {
            playCounterText.setText(stringPlayCount + " " + config.appContext.getResources().getText(R.string.txtPlay));
        }

        final TextView likeCountView = (TextView) findViewById(R.id.txtlikecount);
        // Negative and zero like counts both show as 0.
        if (likeCount == 0 || likeCount < 0) {
            likeCount = 0;
        }
        likeCountView.setText("" + likeCount);
        final ImageView likeImageButton = (ImageView) findViewById(R.id.btnheartlike);
        if (likeStatus) {
            likeImageButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heart));
        } else {
            likeImageButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heartfree));
        }
        likeImageButton.setOnClickListener(new LikeClickListener(this, likeImageButton, likeCountView));

        final ImageView backButton = (ImageView) findViewById(R.id.BackToMusicList);
        backButton.setOnClickListener(new BackClickListener(this));

        final ImageView commentsButton = (ImageView) findViewById(R.id.btnComments);
        commentsButton.setOnClickListener(new CommentsClickListener(this));

        final ImageView shareButton = (ImageView) findViewById(R.id.btnShareMusic);
        shareButton.setOnClickListener(new ShareClickListener(this));

        // With gradient mode "noshow" the action bar takes the plain theme color; any other value
        // draws the configured gradient.
        if (config.themeGradientMode.equals("noshow")) {
            actionBarLayout.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(actionBarLayout, config.gradientColorStart, config.gradientColorEnd);
        }

        displayMetrics = config.appContext.getResources().getDisplayMetrics();
        // The cover is three quarters of the screen width, and the division happens first. A 1080
        // px wide screen gives 1080/4 = 270, times 3 = 810 px square. The border ring and the
        // spinner use the same square.
        int thumbSize = (displayMetrics.widthPixels / 4) * 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
        musicCoverView = (ImageView) findViewById(R.id.MusicCover);
        musicCoverView.setLayoutParams(params);

        circleBorderCover = (ImageView) findViewById(R.id.circlebordercover);
        circleBorderCover.setLayoutParams(params);

        String thumbPath = "http://www.music-host.example/newmusicapp/wp-content/plugins/presstech/app/" + thumbnailUrl;
        // The same thumbnail is loaded twice: rounded into the cover and large into the blurred
        // background view.
        config.loadImage(thumbPath, musicCoverView, null, config.dayImageOptionsRounded);
        blurCoverView = (ImageView) findViewById(R.id.blurcover);
        config.loadImageWithListener(thumbPath, blurCoverView, null, config.dayImageOptionsLarge);
        // Any earlier player notification is cleared as soon as this screen opens.
        config.cancelNotification(100);

        playProgress = (CircularProgress) findViewById(R.id.CircularProgressMusic);
        playProgress.setLayoutParams(params);
        timingText = (TextView) findViewById(R.id.timming);
        allTimeText = (TextView) findViewById(R.id.allTime);
        artistCoverText = (TextView) findViewById(R.id.MusicArtistCover);
        // The artist and post title are the first labels shown; playSource later replaces the name
        // with the part after the dash.
        artistCoverText.setText(artistsEn);
        artistCoverText.setTypeface(config.appFont);
        musicNameCoverText = (TextView) findViewById(R.id.MusicNameCover);
        musicNameCoverText.setText(postTitle);
        musicNameCoverText.setTypeface(config.appFont);
        // The arcs are 112% of the cover, in integer math: 810 gives 90720/100 = 907 px, so the
        // arcs are slightly larger than the cover.
        int thumbCycleSize = (thumbSize * 112) / 100;
        LinearLayout.LayoutParams arcParams = new LinearLayout.LayoutParams(thumbCycleSize, thumbCycleSize);
        launchExtras = getIntent().getExtras();

        // The buffer arc is display only and stays disabled; onBufferingUpdate fills it from 0 to
        // 100.
        seekArcBuffer = (SeekArcBuffer) findViewById(R.id.SeekBarBuffer);
        seekArcBuffer.setProgress(0);
        seekArcBuffer.setMax(100);
        seekArcBuffer.setEnabled(false);
        seekArcBuffer.setProgressColor(Color.parseColor("#FF0000"));
        seekArcBuffer.setEnabled(false);
        seekArcBuffer.setLayoutParams(arcParams);

        seekArc = (SeekArc) findViewById(R.id.SeekBarAriaTV);
        seekArc.setProgress(0);
        seekArc.setMax(100);
        seekArc.setProgressColor(Color.parseColor("#0090FF"));
        seekArc.setArcWidth(3);
        seekArc.setLayoutParams(arcParams);
        // The playback arc also runs from 0 to 100 and, unlike the buffer arc, takes touch through
        // MusicSeekArcListener.
        seekArc.setOnSeekArcChangeListener(new MusicSeekArcListener(this));

        playButton = (ImageView) findViewById(R.id.btnPlay);
        playButton.setOnClickListener(new PlayPauseClickListener(this));

        downloadButton = (ImageView) findViewById(R.id.btndownload);
        downloadButton.setOnClickListener(new DownloadMenuClickListener(this));

        prevButton = (ImageView) findViewById(R.id.btnPrev);

        nextButton = (ImageView) findViewById(R.id.btnNext);

        playlistButton = (ImageView) findViewById(R.id.playlist);//playlist
        // Playlist, next and previous get listeners whenever the 128 kb list is non-empty, but
        // they are made visible only when it holds two or more entries, such as "a,b".
        if(!album128kbUrls.isEmpty()) {
            if(album128kbUrls.split(",").length > 1){
                playlistButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
            }
            nextButton.setOnClickListener(new NextSongClickListener(this));
            prevButton.setOnClickListener(new PlayPreviousClickListener(this));
            playlistButton.setOnClickListener(new PlaylistClickListener(this));
        }

        // The first track of the first non-empty list among 128, 64 and 32 kb starts at once.
        // Entry 0 exists after split even for an empty string. Its title is entry 0 of
        // albumTitlesEn, with no postTitle fallback. Without a network nothing starts.
        if (config.isNetworkConnected()) {
            String multiSongs = "";
            if (!album128kbUrls.isEmpty()) {
                multiSongs = album128kbUrls;
            } else if (!album64kbUrls.isEmpty()) {
                multiSongs = album64kbUrls;
            } else if (!album32kbUrls.isEmpty()) {
                multiSongs = album32kbUrls;
            }
            String sourceUrls = multiSongs;
            multiSongs = multiSongs.split(",")[0];
            String sourceTitle = albumTitlesEn.split(",")[0];
            playSourceAndCount(multiSongs, sourceTitle, postId, sourceUrls);
        }

        // Listens for the action that MusicService broadcasts from its onPrepared; onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.myavang.play");
        playReceiver = new PlayerBroadcastReceiver(this);
        registerReceiver(playReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing playReceiver after unregistering keeps a later call from unregistering it
        // twice.
        config.mainHandler.removeCallbacks(progressUpdater);
        if (playReceiver != null) {
            unregisterReceiver(playReceiver);
            playReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while audio plays posts the same notification and saved state as
        // onBackPressed, so the post can be reopened intact. When nothing plays, nothing is saved.
        if (config.musicPlayer.isPlaying()) {
            RemoteViews notificationViews = new RemoteViews(getPackageName(), R.layout.musiccontrol);
            musicCoverView.buildDrawingCache();
            coverBitmap = musicCoverView.getDrawingCache();
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher).setLargeIcon(coverBitmap).setContent(notificationViews);
            Intent backToMusicList = new Intent(this, MusicPlayer.class);
            String countText = "" + playCount;
            backToMusicList.putExtra("id", postId);
            backToMusicList.putExtra("title", postTitle);
            backToMusicList.putExtra("thumbnail", thumbnailUrl);
            backToMusicList.putExtra("countcomments", countComments);
            backToMusicList.putExtra("timeago", timeAgo);
            backToMusicList.putExtra("categoryname", categoryName);
            backToMusicList.putExtra("authorname", authorName);
            backToMusicList.putExtra("postcontent", postContent);
            backToMusicList.putExtra("album320kbsurls", album320kbUrls);
            backToMusicList.putExtra("album128kbsurls", album128kbUrls);
            backToMusicList.putExtra("album64kbsurls", album64kbUrls);
            backToMusicList.putExtra("album32kbsurls", album32kbUrls);
            backToMusicList.putExtra("url480px", url480px);
            backToMusicList.putExtra("url1080px", url1080px);
            backToMusicList.putExtra("albumtitlesen", albumTitlesEn);
            backToMusicList.putExtra("albumtitlesfa", albumTitlesFa);
            backToMusicList.putExtra("artistsen", artistsEn);
            backToMusicList.putExtra("artistsfa", artistsFa);
            backToMusicList.putExtra("albumruntimes", albumRuntimes);
            backToMusicList.putExtra("archivealbumurl", archiveAlbumUrl);
            backToMusicList.putExtra("postlikecount", likeCount);
            backToMusicList.putExtra("postlikestatus", likeStatus);
            backToMusicList.putExtra("postviewscount", countText);
            backToMusicList.putExtra("playingaddress", playingAddress);
            backToMusicList.putExtra("fromnotification", true);
            backToMusicList.putExtra("position", playPosition);

            config.savedPostId = postId;
            config.savedTitle = postTitle;
            config.savedThumbnail = thumbnailUrl;
            config.savedCountComments = countComments;
            config.savedTimeAgo = timeAgo;
            config.savedCategoryName = categoryName;
            config.savedAuthorName = authorName;
            config.savedPostContent = postContent;
            config.savedAlbum320kbUrls = album320kbUrls;
            config.savedAlbum128kbUrls = album128kbUrls;
            config.savedAlbum64kbUrls = album64kbUrls;
            config.savedAlbum32kbUrls = album32kbUrls;
            config.savedUrl480px = url480px;
            config.savedUrl1080px = url1080px;
            config.savedAlbumTitlesEn = albumTitlesEn;
            config.savedAlbumTitlesFa = albumTitlesFa;
            config.savedArtistsEn = artistsEn;
            config.savedArtistsFa = artistsFa;
            config.savedAlbumRuntimes = albumRuntimes;
            config.savedArchiveAlbumUrl = archiveAlbumUrl;
            config.savedLikeCount = likeCount;
            config.savedLikeStatus = likeStatus;
            config.savedViewsCount = countText;
            config.savedPlayingAddress = playingAddress;
            config.savedPosition = "" + playPosition;

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MusicPlayer.class);
            stackBuilder.addNextIntent(backToMusicList);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent stopIntent = new Intent(config.appContext, StopMusicService.class);
            PendingIntent pendingStopIntent = PendingIntent.getService(config.appContext, 0, stopIntent, 0);

            Intent pauseIntent = new Intent(config.appContext, PauseMusicService.class);
            PendingIntent pendingPauseIntent = PendingIntent.getService(config.appContext, 0, pauseIntent, 0);

            notificationViews.setOnClickPendingIntent(R.id.musiclabel, resultPendingIntent);
            notificationViews.setOnClickPendingIntent(R.id.stopmusic, pendingStopIntent);
            notificationViews.setOnClickPendingIntent(R.id.pausemusic, pendingPauseIntent);
            notificationViews.setTextViewText(R.id.ArtistName, artistsEn);
            notificationViews.setTextViewText(R.id.SongName, postTitle);
            notificationViews.setImageViewBitmap(R.id.covernotify, coverBitmap);

            NotificationManager notificationManager = (NotificationManager) MusicPlayer.this.getSystemService(MusicPlayer.this.NOTIFICATION_SERVICE);
            notificationManager.notify(100, notificationBuilder.build());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        // Playback begins here, once the shared player reports the source prepared. The spinner is
        // then hidden, progress updates begin and the play button is enabled again.
        config.musicPlayer.setOnBufferingUpdateListener(this);
        config.musicPlayer.setOnCompletionListener(this);
        config.musicPlayer.setOnPreparedListener(this);
        config.musicPlayer.start();
        playProgress.setVisibility(View.GONE);
        scheduleProgressUpdate();
        playButton.setEnabled(true);
    }

    /**
     * Empty: the video size and surface callbacks are required by the implemented interfaces, and
     * nothing here uses them.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    }
}
