/*
 * Plays one video post on a SurfaceView and shows its title, artist, cover, play count and like
 * count, with buttons wired to helper listener classes. onCreate reads the extras into mostly
 * static fields that those classes share. surfaceCreated shows the spinner and starts a
 * MediaLoader thread with this activity. Playback starts only after both onPrepared and
 * onVideoSizeChanged have run while the network is up. updateVideoLayout sizes the surface and its
 * container from the video's ratio, the orientation and whether the size is known.
 */
package top.newmusic;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

public class singleVideoPage extends allactivity implements OnBufferingUpdateListener,OnCompletionListener,OnPreparedListener,OnVideoSizeChangedListener,SurfaceHolder.Callback {
	
	//Video Player
	static VideoMediaPlayer mediaPlayer;

	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private int videoWidth;
	private int videoHeight;
	/**
	 * sizeKnown and prepared are the two gates for startVideoPlayback; each callback sets its own
	 * flag, and whichever comes second starts playback.
	 */
	private boolean sizeKnown = false;
	private boolean prepared = false;
	/**
	 * True once a valid video size arrived while online. It selects the ratio-based layout and
	 * makes the back button pause before exiting.
	 */
	private boolean fitVideo = false;
	/**
	 * Display sides are captured once in onCreate by orientation, so the long side stays the
	 * longer one after rotation. For a 1080 by 1920 portrait screen, long is 1920 and short is
	 * 1080.
	 */
	int displayLongSide = 0;
	int displayShortSide = 0;
	int displayShortSideAlt = 0;
	int displayLongSideAlt=0;
	static ImageView playButton;

	/**
	 * Ratio-fitted sizes computed in onVideoSizeChanged and applied by updateVideoLayout.
	 */
	int landscapeHeight = 0;	
	int portraitWidth = 0;
	int portraitHeight = 0;
	int landscapeWidth = 0;
	
	int bufferLength = 0;
	byte[] dataBuffer = new byte[bufferLength];
	byte[] chunkBuffer = new byte[bufferLength];
	Bundle intentExtras;
	private Boolean ready = false;
	/**
	 * Evaluated when the activity object is constructed, so config.feedPostsJson must already be
	 * non-null.
	 */
	Integer lastIndex = (config.feedPostsJson.length() - 1);
	Integer defaultStep = new Integer(1);
	InputStream inputStream = null;
	static SeekBar seekBar;
	static boolean liked;
	static int likeCount;
	static TextView timingText,totalTimeText;
	static int videoTimePosition;
	SeekBar bufferSeekBar;
	boolean userSeeking = false;
    LinearLayout controlsLayerA, controlsLayerB, actionBar;
    CircularProgress loadingProgress;
    RelativeLayout videoContainer;
    String pendingPath = null;
    Thread loaderThread;
    static String currentVideoLink;
    static String videoLinks;
    static String videoLinksTitle;
    static String thumbnailUrl;
    static String videoTitle;
    static String artistName;
    TextView playCountText;
    static String viewsCount;
    static String postId;
	ImageView downloadButton,fullscreenButton,videoCover,blurCover,hdPlayButton;
	TextView titleCoverText,artistCoverText;
	/**
	 * One shared runnable, so removeCallbacks in onDestroy cancels whatever scheduleProgressUpdate
	 * posted.
	 */
	static Runnable progressRunnable = new VideoProgressUpdater();
	int playCount = 0;
	LinearLayout topInfoLayer;
	LinearLayout bottomLayer;
	/**
	 * Read in onCreate; while it is false, the count shown there rises by one unless music is
	 * playing.
	 */
	boolean viewCounted = false;
	/**
	 * Index of the post in the source list, forwarded to PlayCountThread.
	 */
	int listPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.videoplayerpage);

		actionBar = (LinearLayout) singleVideoPage.this.findViewById(R.id.actionBarVideo);
		topInfoLayer = (LinearLayout) singleVideoPage.this.findViewById(R.id.toplayerinfo);
		bottomLayer = (LinearLayout) singleVideoPage.this.findViewById(R.id.bottomlayerfreezone);
		videoContainer = (RelativeLayout) findViewById(R.id.AllVieoSystem);
		controlsLayerA = (LinearLayout) findViewById(R.id.controlsALayer);
		controlsLayerB = (LinearLayout) findViewById(R.id.controlsBLayer);
		loadingProgress = (CircularProgress) findViewById(R.id.VideocircularProgressSingle);
		surfaceView = (SurfaceView) findViewById(R.id.AriaTV);
		surfaceHolder = surfaceView.getHolder();
		// Surface callbacks come to this activity, and surfaceCreated is what begins loading.
		surfaceHolder.addCallback(singleVideoPage.this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		intentExtras = getIntent().getExtras();

		DisplayMetrics dm = config.appContext.getResources().getDisplayMetrics();
		// Reads the orientation at creation, so if the activity starts in landscape, the screen
		// width is taken as the long side.
		if (config.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			displayLongSide = dm.heightPixels;
			displayShortSide = dm.widthPixels;
			displayShortSideAlt = dm.widthPixels;
			displayLongSideAlt=dm.heightPixels;
		} else {
			displayLongSide = dm.widthPixels;
			displayShortSide = dm.heightPixels;
			displayShortSideAlt = dm.heightPixels;
			displayLongSideAlt=dm.widthPixels;
		}

		config.pagePostId = null;
		config.pageTitle = null;

		Bundle extras = getIntent().getExtras();
		if (extras!=null){
			// SongClickListener always sends currentvideolink, so this block runs for starts from
			// the list; without that key, the static fields keep their earlier values.
			if (extras.containsKey("currentvideolink")){
				currentVideoLink = extras.getString("currentvideolink").toString();
				videoTimePosition = extras.getInt("VideoTimePosition");
				videoLinks = extras.getString("videolinks").toString();
				videoLinksTitle = extras.getString("videolinkstitle").toString();
				postId = extras.getString("id");
				listPosition = extras.getInt("position");
				thumbnailUrl = extras.getString("thumbnail");
				likeCount = extras.getInt("postlikecount");
				liked = extras.getBoolean("postlikestatus");
				viewsCount = extras.getString("postviewscount");
				videoTitle = extras.getString("title");
				artistName = extras.getString("artistsen");
				
				// Count this view unless music is still playing
				if (!viewsCount.isEmpty()){
					if (!viewCounted) {
						if (!config.musicPlayer.isPlaying()){
							// Example: a stored count of "41" shows 42 when no music is playing,
							// counting this view; with music playing it stays 41. Integer.parseInt
							// throws on non-numeric text.
							playCount = Integer.parseInt(viewsCount) + 1;
						}else {
							playCount = Integer.parseInt(viewsCount);
						}
					}else {
						playCount = Integer.parseInt(viewsCount);
					}
				}else{
					playCount = 0;
				}
			}
		}

		playCountText = (TextView) findViewById(R.id.playcounterVideo);
		playCountText.setTypeface(config.appFont);

		// Counts up to 1 use the singular label, and counts above 1 use the plural.
		if (playCount>1){
			playCountText.setText(playCount + " " + config.appContext.getResources().getText(R.string.txtPlays));
		}else{
			playCountText.setText(playCount + " " + config.appContext.getResources().getText(R.string.txtPlay));
		}

		TextView likeCountText = (TextView) findViewById(R.id.txtlikecountVideo);
		// Negative like counts are shown as 0.
		if (likeCount == 0 || likeCount < 0){
			likeCount = 0;
		}
		likeCountText.setText("" + likeCount);

		ImageView heartIcon = (ImageView) findViewById(R.id.btnheartlikeVideo);
		if (liked) {
			heartIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heart));
		} else {
			heartIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heartfree));
		}

		heartIcon.setOnClickListener(new VideoLikeClickListener(singleVideoPage.this, heartIcon,likeCountText));

		ImageView shareIcon = (ImageView) findViewById(R.id.btnShareVideo);
		shareIcon.setOnClickListener(new VideoShareClickListener(singleVideoPage.this));

		ImageView backButton = (ImageView) findViewById(R.id.BackToMusicList);
		backButton.setOnClickListener(new VideoBackClickListener(singleVideoPage.this));

		fullscreenButton = (ImageView) findViewById(R.id.btnfullscreen);
		fullscreenButton.setOnClickListener(new OrientationClickListener(singleVideoPage.this));

		ImageView commentsIcon = (ImageView) findViewById(R.id.btnComments);
		commentsIcon.setOnClickListener(new VideoCommentsClickListener(singleVideoPage.this));
		
		if (config.themeGradientMode.equals("noshow")) {
			actionBar.setBackgroundColor(config.themeColor);
		}else{
			config.setGradientBackground(actionBar, config.gradientColorStart,config.gradientColorEnd);
		}
		
		videoCover = (ImageView) findViewById(R.id.VideoCover);	
		// The cover and the blurred backdrop load the same thumbnail path under the site's app
		// folder.
		config.loadImage("http://www.media.example/newmusicapp/wp-content/plugins/presstech/app/" + thumbnailUrl, videoCover,null, config.dayImageOptionsLarge);

		blurCover = (ImageView) findViewById(R.id.blurcoverVideo);	
		config.loadImageWithListener("http://www.media.example/newmusicapp/wp-content/plugins/presstech/app/" + thumbnailUrl, blurCover , null , config.dayImageOptionsLarge);
		
		artistCoverText = (TextView) findViewById(R.id.VideoArtistCover);
		artistCoverText.setText(artistName);
		artistCoverText.setTypeface(config.appFont);
		
		titleCoverText = (TextView) findViewById(R.id.VideoNameCover);
		titleCoverText.setText(videoTitle);
		titleCoverText.setTypeface(config.appFont);

		hdPlayButton = (ImageView) findViewById(R.id.btnhdplay);
		hdPlayButton.setOnClickListener(new PlayQualityClickListener(singleVideoPage.this));

		downloadButton = (ImageView) findViewById(R.id.btndlvideo);
		downloadButton.setOnClickListener(new SaveClickListener(singleVideoPage.this));

		playButton = (ImageView) findViewById(R.id.btnPlay);
		playButton.setOnClickListener(new VideoPlayPauseClickListener(singleVideoPage.this));

		bufferSeekBar = (SeekBar) findViewById(R.id.SeekBarBuffer);
		bufferSeekBar.setProgress(0);
		bufferSeekBar.setMax(100);
		// The buffer bar only displays onBufferingUpdate percentages, so touch input on it is
		// disabled; both bars use a 0 to 100 scale.
		bufferSeekBar.setEnabled(false);
		
		seekBar = (SeekBar) findViewById(R.id.SeekBarAriaTV);
		seekBar.setProgress(0);
		seekBar.setMax(100);

		seekBar.setOnSeekBarChangeListener(new VideoSeekListener(singleVideoPage.this));

		timingText = (TextView) findViewById(R.id.timming);
		totalTimeText = (TextView) findViewById(R.id.allTime);
		
		// The first layout runs before any size is known, so fitVideo is false and the default
		// sizes apply.
		updateVideoLayout();
	}

	/**
	 * path is the stream handed to setDataSource; step only matters for the values 4 and 5.
	 */
	void prepareAndPlay(Integer step, String path) {
        // Music is stopped through StopMusicService so that audio and video do not play together.
        if (config.musicPlayer.isPlaying()){
		    Intent stopMusic = new Intent(config.appContext, StopMusicService.class);
		    startService(stopMusic);
        }
		// Clears the size and prepared flags, so playback waits for fresh callbacks from the new
		// player.
		resetPlaybackState();
		try {
			switch (step) {
			case 4:
				currentVideoLink = "";
				if (currentVideoLink == "") {
					Toast.makeText(singleVideoPage.this,"Please edit MediaPlayerDemo_Video Activity, and set the path variable to your media file path." + " Your media file must be stored on sdcard.",Toast.LENGTH_LONG).show();
				}
				break;
			case 5:
				currentVideoLink = "";
				if (currentVideoLink == "") {
					Toast.makeText(singleVideoPage.this,"Please edit MediaPlayerDemo_Video Activity, "+ "and set the path variable to your media file URL.",Toast.LENGTH_LONG).show();
				}
				break;
			}

			Log.v("beforeprepar", "721");
			mediaPlayer = new VideoMediaPlayer();
			mediaPlayer.setDataSource(path);
			
			// prepare() is synchronous and blocks the calling thread until the stream is ready or
			// fails.
			mediaPlayer.prepare();

			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			
			PlayCountThread playCountThread = new PlayCountThread();
			playCountThread.setCountView(playCountText);
			playCountThread.setPostId(postId);
			playCountThread.setPosition(listPosition);
			playCountThread.start();

			// A MediaPlayer keeps one completion listener, so PlaybackCompletionListener replaces
			// this activity's onCompletion.
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(singleVideoPage.this));	
	
			mediaPlayer.setOnInfoListener(new VideoBufferingInfoListener(singleVideoPage.this));
			
			// Resumes from a saved position in milliseconds; 0, as sent from the list, starts at
			// the beginning.
			if (videoTimePosition>0){
				mediaPlayer.seekTo(videoTimePosition);
			}
			
			scheduleProgressUpdate();

		} catch (Exception e) {
			Log.e("MediaPlayerDemo", "error: " + e.getMessage(), e);
		}
	}
	
	/**
	 * Handler.postDelayed runs the shared runnable once on the main thread 100 ms later; any
	 * repeat has to be posted again.
	 */
	public static void scheduleProgressUpdate(){
		config.mainHandler.postDelayed(progressRunnable, 100);
	}
	
	final void exitWithFade(){
		// Acts on config.currentActivity, which onResume points at this page.
		config.currentActivity.finish();
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}
	
	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// A released MediaPlayer cannot be reused, so the field is nulled and prepareAndPlay
			// creates a new one.
			mediaPlayer = null;
		}
	}
	
	private void resetPlaybackState() {
		videoWidth = 0;
		videoHeight = 0;
		prepared = false;
		sizeKnown = false;
	}

	final void startVideoPlayback() {
		Log.v("MediaPlayerDemo", "startVideoPlayback");
		// The layout is applied before start so that the first frames draw at the fitted size.
		updateVideoLayout();
		mediaPlayer.start();
		playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.pause));
	}

	private void updateVideoLayout() {
		LayoutParams surfaceParams = null;
		LayoutParams containerParams = null;
		int currentOrientation = config.appContext.getResources().getConfiguration().orientation;
		
		// Fitted sizes are used only with a known size and a live connection. Otherwise, portrait
		// shows a 250 px strip across the short side and landscape fills the whole display.
		if ((fitVideo) && (config.isNetworkConnected())) {
			if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				surfaceParams = new LayoutParams(portraitWidth, portraitHeight);
				containerParams = new LayoutParams(portraitWidth,portraitHeight);
				singleVideoPage.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				singleVideoPage.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				surfaceHolder.setFixedSize(portraitWidth, portraitHeight);
				Log.i("thisline", "1026 - w : " + portraitWidth + " / "+ displayShortSide + " |  h : " + portraitHeight);
			} else {
				surfaceParams = new LayoutParams(landscapeWidth, landscapeHeight);	
				// In landscape the surface keeps the video's ratio, while the container spans the
				// full long side.
				containerParams = new LayoutParams(displayLongSideAlt, landscapeHeight);
				singleVideoPage.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				singleVideoPage.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				surfaceHolder.setFixedSize(landscapeWidth, landscapeHeight);
			}
		} else {
			if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				surfaceParams = new LayoutParams(displayShortSide, 250);
				containerParams = new LayoutParams(displayShortSide, 250);
				singleVideoPage.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				singleVideoPage.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				surfaceHolder.setFixedSize(displayShortSide, 250);
			} else {
				surfaceParams = new LayoutParams(displayLongSideAlt, displayShortSideAlt);	
				containerParams = new LayoutParams(displayLongSideAlt, displayShortSideAlt);
				singleVideoPage.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				singleVideoPage.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				surfaceHolder.setFixedSize(displayLongSideAlt, displayShortSideAlt);
			}
		}
		surfaceView.setLayoutParams(surfaceParams);
		videoContainer.setLayoutParams(containerParams);
	}
	
	@Override
	public void onBackPressed() {
		// While a fitted video plays, the first back press only pauses; the next press, with
		// playback paused, leaves the page.
		if (fitVideo == true){
			if (mediaPlayer.isPlaying()){
				mediaPlayer.pause();	
				playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.play));
			}else{
				exitWithFade();
			}
		}else{
			exitWithFade();
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		Log.d("MediaPlayerDemo", "onBufferingUpdate percent:" + percent);
		// percent is the share of the stream buffered, from 0 to 100, matching the buffer bar's
		// max.
		bufferSeekBar.setProgress(percent);
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.d("MediaPlayerDemo", "onCompletion called");
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Landscape hides the action bar and info layers so the video has the screen; portrait
		// restores them.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			actionBar.setVisibility(View.GONE);
			topInfoLayer.setVisibility(View.GONE);
			bottomLayer.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			actionBar.setVisibility(View.VISIBLE);
			topInfoLayer.setVisibility(View.VISIBLE);
			bottomLayer.setVisibility(View.VISIBLE);
		}

		updateVideoLayout();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Callbacks are removed before the player is released so that the progress runnable does
		// not run against it.
		config.mainHandler.removeCallbacks(progressRunnable);
		releasePlayer();
		resetPlaybackState();	
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		Log.d("MediaPlayerDemo", "onPrepared called");
		prepared = true;
		// prepared was just set; starting playback also needs sizeKnown from onVideoSizeChanged.
		if (prepared && sizeKnown && config.isNetworkConnected()) {
			startVideoPlayback();
		}
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so that config.currentActivity refers to this page for
		// exitWithFade and other code that starts activities through it.
		config.currentActivity = singleVideoPage.this;
		super.onResume();
		updateVideoLayout();
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mediaplayer, int width,int height) {
		Log.v("MediaPlayerDemo", "onVideoSizeChanged called");
		// Zero sizes are ignored, which also keeps the ratio math below from dividing by zero.
		if (width == 0 || height == 0) {
			Log.e("MediaPlayerDemo","invalid video width(" + width + ") or height(" + height + ")");
			return;
		}
		sizeKnown = true;
		videoWidth = width;
		videoHeight = height;
		
		if (config.isNetworkConnected()){
			fitVideo = true;
		}else{
			fitVideo = false;
		}
		
		// Keep the video's aspect ratio: full width in portrait, full height in landscape
		if ((fitVideo) && (config.isNetworkConnected())) {
			portraitWidth = displayShortSide;
			// Example: a short side of 1080 and a 1280 by 720 video give a 1080 by 607 portrait
			// surface (integer division drops the .5) and a 1920 by 1080 landscape one.
			portraitHeight = portraitWidth * videoHeight / videoWidth;
			landscapeHeight = displayShortSideAlt;
			landscapeWidth = landscapeHeight * videoWidth / videoHeight;
		}
		updateVideoLayout();

		// Playback starts here if prepare finished before the size arrived.
		if (prepared && sizeKnown  && config.isNetworkConnected()) {
			startVideoPlayback();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width,int height) {
		Log.d("MediaPlayerDemo", "surfaceChanged called");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("MediaPlayerDemo", "surfaceCreated called");

		// Outside portrait, the surface and container fill the parent until a video size is known.
		if (config.appContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
			LayoutParams fillParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);	
			surfaceView.setLayoutParams(fillParams);
			videoContainer.setLayoutParams(fillParams);
		}
		
 		loadingProgress.setVisibility(View.VISIBLE);
		// Loading runs on a separate thread, started only once a surface exists to draw on.
		loaderThread = new Thread(new MediaLoader(singleVideoPage.this));
		loaderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		Log.d("MediaPlayerDemo", "surfaceDestroyed called");
	}

}
