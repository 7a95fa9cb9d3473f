/*
 * Holds the app's process-wide state in static fields and offers static helpers that screens call
 * for dialogs, notifications, image loading, sharing, saving HTML and network checks. When the
 * Application starts, onCreate creates the storage folders and starts the lastnews service and an
 * IdleNotifyThread. It then fills the shared fields: the context, the connectivity and
 * notification services, the download receivers, the font, the settings read from
 * SharedPreferences, the day and night web view templates, and the image display options. Many
 * helpers read fields that only onCreate assigns, such as appContext, networkManager,
 * notificationManager, preferences, appFont, themeGradientMode and iconBlackWhite, so they must
 * not run before it finishes. The dialog and share helpers also need currentActivity, which this
 * class reads but never assigns.
 */
package top.newmusic;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyGridView;
import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyListView;

/**
 * Every field is static, so values persist across activities for the life of the process; before
 * onCreate runs, each one holds only its initializer or null.
 */
public class config extends Application {

    // JSON arrays
    public static JSONArray tab1PostsJson;
    public static JSONArray tab1PageJson;
    public static JSONArray feedPageJson;
    public static JSONArray jsonArrayFour;
    public static JSONArray jsonArrayFive;

    /**
     * onCreate resets this array to an empty JSONArray at every start; the other JSON arrays here
     * stay null until something assigns them.
     */
    public static JSONArray feedPostsJson;
    public static JSONArray jsonArraySeven;
    public static JSONArray jsonArrayEight;
    public static JSONArray jsonArrayNine;
    public static JSONArray slidesArray;

    public static JSONArray jsonArrayEleven;
    public static JSONArray jsonArrayTwelve;
    public static JSONArray jsonArrayThirteen;
    public static JSONArray tab4PostsJson;
    public static JSONArray tab4PageJson;

    public static JSONArray tab3PostsJson;
    public static JSONArray tab3PageJson;
    public static JSONArray tab0PostsJson;
    public static JSONArray tab0PageJson;
    public static JSONArray tab2PostsJson;

    public static JSONArray tab2PageJson;
    public static JSONArray searchResultsJson;
    public static JSONArray searchPageJson;
    public static JSONArray artistsJson;
    public static JSONArray artistsPageJson;

    // Array lists
    public static ArrayList feedPosts = new ArrayList();
    /**
     * These raw lists are created once when the class loads and are shared by every caller;
     * nothing in this class replaces them, so any holder of a reference keeps seeing the same
     * list.
     */
    public static ArrayList tab1Posts = new ArrayList();
    public static ArrayList searchResults = new ArrayList();
    public static ArrayList tab4Posts = new ArrayList();
    public static ArrayList tab3Posts = new ArrayList();

    public static ArrayList tab0Posts = new ArrayList();
    public static ArrayList tab2Posts = new ArrayList();
    public static ArrayList listEight = new ArrayList();
    public static ArrayList listNine = new ArrayList();
    public static ArrayList artists = new ArrayList();

    public static ArrayList menuCategories = new ArrayList();
    public static ArrayList listTwelve = new ArrayList();

    // Grids, ListViews
    public static Context appContext;
    public static JazzyListView newsListView;
    public static JazzyListView bookmarkListView;
    public static JazzyListView commentListView;
    public static JazzyGridView tab0Grid;
    public static JazzyGridView tab1Grid;
    public static JazzyGridView tab2Grid;

    // Handler
    public static final Handler mainHandler = new Handler();

    // Variables
    public static boolean fastScrollEnabled, slideShowEnabled, notificationEnabled,
            notificationSoundEnabled, notificationVibratorEnabled,
            cacheEnabled;

    /**
     * Filled in onCreate from the asset basicwebviewcode.txt; it stays null if that read throws.
     */
    public static String dayWebViewCode;
    /**
     * Read the same way from basicwebviewcodenight.txt, and also null if that read fails.
     */
    public static String nightWebViewCode;

    public static LayoutInflater layoutInflater;

    public static String packageName;

    /**
     * Loaded in onCreate with defaults. In showOptionsDialog, themeGradientMode equal to "noshow"
     * gives a solid title bar and any other value a gradient. There, iconBlackWhite equal to
     * "white" picks white icons and any other value black ones. bookmarksJson holds a JSON object
     * keyed by post id, and "" means no bookmarks.
     */
    public static String appTitle, themeGradientMode, iconBlackWhite, adsDirection, appDirection, commentsInContent, sliderMode, commentRegistration,
            adInMainPageTablet, bookmarksJson;

    /**
     * Loaded in onCreate; userName and userPassword come from InfoUserName and InfoPassWord and
     * are "" when nothing is stored.
     */
    public static String defaultCommentStatus, usersCanRegister, requireNameEmail, userName, userPassword, adViewMode;

    // The logged-in user, as login.php and settingsjson.php report it
    public static boolean userLoggedIn;
    public static String userRole = "", userEmail = "", userFirstName = "", userLastName = "", userDisplayName = "", userThumbnail = "";

    // The track MusicPlayer last showed (its id is savedPostId), reopened from the menu
    public static String savedTitle, savedThumbnail, savedCountComments, savedTimeAgo, savedCategoryName, savedAuthorName, savedPostContent,
            savedAlbum320kbUrls, savedAlbum128kbUrls, savedAlbum64kbUrls, savedAlbum32kbUrls, savedUrl480px, savedUrl1080px, savedAlbumTitlesEn,
            savedAlbumTitlesFa, savedArtistsEn, savedArtistsFa, savedAlbumRuntimes, savedArchiveAlbumUrl, savedViewsCount, savedPlayingAddress, savedPosition;
    public static int savedLikeCount;
    public static boolean savedLikeStatus;

    // The right menu's post filter (1 to 5), sent as editmode
    public static int editMode;
    // Set while a ringing call has paused playback
    public static boolean callPausedPlayback;

    // The web view's user agent, sent with a comment
    public static String webUserAgent;

    public static JSONArray categoryArray, categoryStrings, commentsArray, commentsJsonArray, responseJsonArray, pagesJson, pagesJsonItems;
    public static ArrayList commentItems = new ArrayList(), pageItems = new ArrayList();

    public static String extraTextOne, extraTextTwo, extraTextThree, extraTextFour, extraTextFive, extraTextSix;

    public static String extraTextEight, extraTextNine, extraTextTen, extraTextEleven, extraTextTwelve, extraTextThirteen,
            extraTextFourteen, extraTextFifteen, extraTextSixteen;

    public static String extraTextSeventeen, extraTextEighteen, extraTextNineteen, extraTextTwenty, extraTextTwentyOne,
            extraTextTwentyTwo, extraTextTwentyThree, extraTextTwentyFour, extraTextTwentyFive, extraTextTwentySix;

    public static String extraTextTwentySeven, extraTextTwentyEight, extraTextTwentyNine;

    // Storage folders
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built once at class load from the external storage root; onCreate creates all four folders,
     * and saveHtmlFile expects its target directory to exist already.
     */
    public static final String appDir = (externalStorageDir + "/newmusic");
    public static final String archiveDir = appDir+"/archive";
    public static final String tempDir = appDir+"/temp";
    public static final String finalDir = appDir+"/final";

    public static Integer integerFlag = 1;

    /**
     * Loaded in onCreate from LAST_POST_ID_NUMBER, and 0 when no value has been saved.
     */
    public static int lastPostId = 0;

    /**
     * This default is 21,600,000 ms, which is 6 × 60 × 60 × 1000, or six hours; onCreate
     * overwrites it from newsCheckTimer, and a timer value outside 0 to 8 leaves this default in
     * place.
     */
    public static int newsCheckIntervalMillis = 21600000;

    /**
     * Both initializers apply only until onCreate, which replaces them from the themecolor and
     * textcolor preferences, with defaults "#ff0000" and "#ffffff".
     */
    public static int themeColor = Color.parseColor("#1A1A1A"), textColor = Color.parseColor("#ffffff");
    // Colors (dark alpha, black, white, light gray, dark red)
    public static final int shadowColor = Color.parseColor("#8f000000"), blackColor = Color.parseColor("#000000"), whiteColor = Color.parseColor("#ffffff"),
            grayColor = Color.parseColor("#c4c4c4"), redColor = Color.parseColor("#b60000");

    static Integer pageIndex = new Integer(1);

    static boolean pageHasMenu = false;

    static String pagePostId = null, pageTitle = null;

    /**
     * slideEffect 11 maps to Accordion through getSlideEffectType. onCreate reloads slideEffect,
     * listEffect and menuEffect from preferences, and the preference default it uses for
     * listEffect is 1, not the 8 given here; newsCheckTimer selects the interval in onCreate's
     * switch.
     */
    public static int slideEffect = 11, listEffect = 8, newsCheckTimer = 1, menuEffect = 8;

    /**
     * Derived in onCreate from slideEffect; it is null when slideEffect lies outside 0 to 11.
     */
    public static TransitionType slideEffectType = null;

    public static JazzyListView newsListViewDefault = null;

    public static String categoryFilter = "all";

    public static String categoryFilterValue = "";

    /**
     * The top and bottom colors of the gradient that showOptionsDialog paints on its title bar;
     * onCreate reloads both from preferences, using these same values as defaults.
     */
    public static int gradientColorStart = Color.parseColor("#ff4848"), gradientColorEnd = Color.parseColor("#ff0000");

    /**
     * Loaded in onCreate from fonts/centurygothic.ttf in the assets; the dialog helpers apply it
     * to the labels and rows they build.
     */
    public static Typeface appFont;
    public static SharedPreferences preferences;
    public static ConnectivityManager connectivityService;
    /**
     * Set near the end of onCreate; cancelNotification and showNewsNotification dereference it, so
     * they need onCreate to have reached that point.
     */
    private static NotificationManager notificationManager;

    /**
     * Built in onCreate. The rounded and user options end with a round displayer, and the others
     * fade in over 300 ms.
     */
    static DisplayImageOptions dayImageOptions, dayImageOptionsLarge, categoryImageOptions, dayImageOptionsRounded, userImageOptions;

    /**
     * Set in onCreate to the same system service as connectivityService; isNetworkConnected reads
     * this one.
     */
    static ConnectivityManager networkManager;

    /**
     * One client is shared by every caller of this field, and cookieStore is that client's own
     * store. Cookies received through it are kept and sent with later requests made through the
     * same client.
     */
    static HttpClient httpClient = new DefaultHttpClient();

    static CookieStore cookieStore = ((DefaultHttpClient) httpClient).getCookieStore();

    // Booleans
    public static boolean rememberLogin, extraFlagOne = false, extraFlagTwo;

    public static String extraTextSeven = "";

    /**
     * fontSize is loaded from SETTINGS_FONTSIZE and updated by setWebFontSize. nightStudyValue is
     * 1 when nightStudyEnabled is true and 0 otherwise. userLevel and userId come from userLevel
     * and userID and are 0 when absent.
     */
    public static int userLevel, userId, fontSize, extraCountOne = 0, nightStudyValue, extraCountTwo;

    public static Boolean nightStudyEnabled;
    public static String notificationCategories, showPostsCategories;

    /**
     * Used as the window owner by showOptionsDialog and both download dialogs, and as the activity
     * that starts the chooser in shareText; nothing in this class assigns it.
     */
    public static Activity currentActivity;

    public static String htmlClosingTag = "</body></html>", newVersionDescription = "";

    static String pageNumberStyleTag;

    /**
     * A single player created when the class loads and shared by every reader of this field.
     */
    public static VideoMediaPlayer musicPlayer = new VideoMediaPlayer();

    public static String lastCategoryFilter = "all";

    public static String lastSearchText = "";

    public static String lastWebAddress;

    /**
     * Set in onCreate from DOWNLOAD_SERVICE.
     */
    public static DownloadManager downloadManager;

    /**
     * Holds the DownloadCompleteReceiver registered for ACTION_DOWNLOAD_COMPLETE; downloadReceiver
     * below holds the DownloadsOpenReceiver registered for ACTION_NOTIFICATION_CLICKED.
     */
    public static BroadcastReceiver networkReceiver;
    public static BroadcastReceiver downloadReceiver;

    public static ArrayAdapter arrayAdapter;
    public static ArrayList<CommentItem> downloadList;

    static boolean dismissFirstDialog = false;

    /**
     * Holds "notplay" until a track id is stored here.
     */
    public static String savedPostId = "notplay";

    /**
     * Instance scratch fields that only onCreate uses while reading the two web view templates
     * from the assets.
     */
    int dayWebViewCodeLength = 0;
    InputStream dayWebViewStream = null;
    int nightWebViewCodeLength = 0;
    InputStream nightWebViewStream = null;

    /**
     * Removes the notification with this id; showNewsNotification posts under id 20 on each call,
     * so passing 20 clears it. Needs onCreate to have set notificationManager.
     */
    public static void cancelNotification(int notificationId) {
        notificationManager.cancel(notificationId);
    }

    /**
     * Configures the ImageLoader singleton, which must be initialized before any displayImage
     * call; onCreate calls this once. LIFO processing runs the most recently requested image
     * first. Denying multiple sizes keeps one decoded size per image in the memory cache, and disk
     * cache file names are MD5 hashes of the image URIs.
     */
    public static void initImageLoader(Context context) {
        // The disk cache size is 50 * 1024 * 1024 = 52,428,800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * setColorScheme takes color resource ids, not color values; the refresh indicator uses the
     * four in order, alternating dark and light gray.
     */
    public static void setRefreshColors(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorScheme(
                R.color.dark_gray,
                R.color.light_gray,
                R.color.dark_gray,
                R.color.light_gray
        );
    }

    /**
     * Replaces the view's whole background with a gradient running from start at the top to end at
     * the bottom.
     */
    static void setGradientBackground(View view, int start, int end) {
        view.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end}));
    }

    /**
     * Runs the page's own JavaScript function fontsize with the value, so the loaded HTML must
     * define it. The static fontSize is updated here, but only saveFontSize persists it.
     */
    public static void setWebFontSize(WebView pageWebView, int value) {
        pageWebView.loadUrl("javascript:fontsize(" + value + ")");
        fontSize = value;
    }

    /**
     * Works two levels deep: each direct child and, when that child is a ViewGroup, the child's
     * own children. Deeper descendants and the layout itself keep their enabled state; for layout
     * › row › group › button, the row and the group change but the button does not.
     */
    public static void setChildrenEnabled(LinearLayout layout, boolean toggle) {
        for (int counter = 0; counter < layout.getChildCount(); ++counter) {
            View view = layout.getChildAt(counter);

            // setEnabled on a ViewGroup does not pass down to its children, so the inner loop sets
            // the second level one view at a time.
            view.setEnabled(toggle);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;

                for (int subCounter = 0; subCounter < viewGroup.getChildCount(); ++subCounter) {
                    viewGroup.getChildAt(subCounter).setEnabled(toggle);
                }
            }
        }
    }

    /**
     * Gives the progress bar a background drawable with a vertical gradient from start to end, the
     * same orientation that setGradientBackground uses.
     */
    static void setProgressGradient(SmoothProgressBar progressBar, int start, int end) {
        progressBar.setSmoothProgressDrawableBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end}));
    }

    /**
     * Builds the options dialog for one post on currentActivity and shows it. The title bar
     * follows the theme, and icons and colors follow isNightMode. Each row's listener holds the
     * dialog so it can dismiss it: comments and bookmark use postId, share uses shortLink, save
     * uses title and postId, font size switches between actionBarLayout and fontSizeLayout, and
     * study mode receives fileType.
     */
    static void showOptionsDialog(Boolean isNightMode, String shortLink, LinearLayout actionBarLayout, LinearLayout fontSizeLayout, String title, String postId, Boolean bookMarkedPost, String fileType) {
        Dialog dialogMenu = new Dialog(config.currentActivity);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after the content is set.
        dialogMenu.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame.
        dialogMenu.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogMenu.setContentView(R.layout.dialogmenu);

        LinearLayout layoutTitle = (LinearLayout) dialogMenu.findViewById(R.id.optionstitle);
        if (config.themeGradientMode.equals("noshow")) {
            layoutTitle.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(layoutTitle, config.gradientColorStart, config.gradientColorEnd);
        }

        TextView txtTitle = (TextView) dialogMenu.findViewById(R.id.Otitle);
        txtTitle.setTextColor(config.textColor);
        txtTitle.setTypeface(config.appFont);

        ImageView outPopup = (ImageView) dialogMenu.findViewById(R.id.dismiss);
        // Any value other than "white" selects the black close icon.
        if (config.iconBlackWhite.equals("white")) {
            outPopup.setImageResource(R.drawable.close);
        } else {
            outPopup.setImageResource(R.drawable.closeblack);
        }
        outPopup.setOnClickListener(new OptionsDismissClickListener(dialogMenu));

        LinearLayout allOptions = (LinearLayout) dialogMenu.findViewById(R.id.allOptions);
        ImageView imgComments = (ImageView) dialogMenu.findViewById(R.id.imgComments);
        ImageView imgBookmark = (ImageView) dialogMenu.findViewById(R.id.imgBookmark);
        ImageView imgFontSize = (ImageView) dialogMenu.findViewById(R.id.imgFontSize);
        ImageView imgSave = (ImageView) dialogMenu.findViewById(R.id.imgSave);
        ProgressBar progressCircle = (ProgressBar) dialogMenu.findViewById(R.id.progressCircle);
        ImageView imgShare = (ImageView) dialogMenu.findViewById(R.id.imgShare);
        ImageView imgStudyMode = (ImageView) dialogMenu.findViewById(R.id.imgStudyMode);
        TextView txtStudyMode = (TextView) dialogMenu.findViewById(R.id.TextStudyMode);

        // Day mode draws black text on a white panel and night mode white text on black. The
        // study-mode row offers the opposite mode: the night study icon and label in day mode, the
        // day study ones in night mode.
        int optionTextColor;
        if (!isNightMode) {
            allOptions.setBackgroundColor(whiteColor);
            optionTextColor = blackColor;
            imgComments.setImageResource(R.drawable.commentsblack);
            // This choice from bookMarkedPost is provisional; the bookmarksJson check below sets
            // the icon again whenever that JSON parses.
            if (!bookMarkedPost) {
                imgBookmark.setImageResource(R.drawable.addtobookmarklistblack);
            } else {
                imgBookmark.setImageResource(R.drawable.removefrombookmarklistblack);
            }

            imgFontSize.setImageResource(R.drawable.fontsizeblack);
            imgSave.setImageResource(R.drawable.saveblack);
            imgShare.setImageResource(R.drawable.shareblack);
            imgStudyMode.setImageResource(R.drawable.nightstudyblack);
            txtStudyMode.setText(R.string.nightstuty);
        } else {
            allOptions.setBackgroundColor(config.blackColor);
            optionTextColor = whiteColor;
            imgComments.setImageResource(R.drawable.comments);
            if (!bookMarkedPost) {
                imgBookmark.setImageResource(R.drawable.addtobookmarklist);
            } else {
                imgBookmark.setImageResource(R.drawable.removefrombookmarklist);
            }
            imgFontSize.setImageResource(R.drawable.fontsize);
            imgSave.setImageResource(R.drawable.save);
            imgShare.setImageResource(R.drawable.share);
            imgStudyMode.setImageResource(R.drawable.daystudy);
            txtStudyMode.setText(R.string.daystuty);
        }

        TextView txtComments = (TextView) dialogMenu.findViewById(R.id.TextComments);
        txtComments.setTextColor(optionTextColor);
        txtComments.setTypeface(config.appFont);
        TextView txtBookmark = (TextView) dialogMenu.findViewById(R.id.TextBookmark);
        txtBookmark.setTextColor(optionTextColor);
        txtBookmark.setTypeface(config.appFont);
        TextView txtDownload = (TextView) dialogMenu.findViewById(R.id.TextDownload);
        txtDownload.setTextColor(optionTextColor);
        txtDownload.setTypeface(config.appFont);
        TextView txtFontSize = (TextView) dialogMenu.findViewById(R.id.TextFontSize);
        txtFontSize.setTextColor(optionTextColor);
        txtFontSize.setTypeface(config.appFont);
        TextView txtShare = (TextView) dialogMenu.findViewById(R.id.TextShare);
        txtShare.setTextColor(optionTextColor);
        txtShare.setTypeface(config.appFont);
        txtStudyMode.setTextColor(optionTextColor);
        txtStudyMode.setTypeface(config.appFont);

        // Every option label is right-aligned, whatever appDirection holds.
        txtComments.setGravity(Gravity.RIGHT);
        txtBookmark.setGravity(Gravity.RIGHT);
        txtDownload.setGravity(Gravity.RIGHT);
        txtFontSize.setGravity(Gravity.RIGHT);
        txtShare.setGravity(Gravity.RIGHT);
        txtStudyMode.setGravity(Gravity.RIGHT);

        LinearLayout postComments = (LinearLayout) dialogMenu.findViewById(R.id.btnComments);
        postComments.setOnClickListener(new OptionsCommentsClickListener(dialogMenu, postId));

        JSONObject jObject = null;
        try {
            // An empty bookmarksJson becomes an empty object instead of being parsed, since
            // org.json rejects an empty string with a JSONException.
            jObject = "".equals(config.bookmarksJson) ? new JSONObject() : new JSONObject(config.bookmarksJson);
            // The stored bookmarks decide both the label and the icon, overriding bookMarkedPost.
            // Example: with bookMarkedPost false, bookmarksJson {"42":"Title"} and postId "42",
            // the remove-from-bookmark label and icon are shown.
            if (jObject.has(postId)) {
                txtBookmark.setText(R.string.removeFromBookmark);
                if (!isNightMode) {
                    imgBookmark.setImageResource(R.drawable.removefrombookmarklistblack);
                } else {
                    imgBookmark.setImageResource(R.drawable.removefrombookmarklist);
                }
            } else {
                txtBookmark.setText(R.string.addtoBookmark);
                if (!isNightMode) {
                    imgBookmark.setImageResource(R.drawable.addtobookmarklistblack);
                } else {
                    imgBookmark.setImageResource(R.drawable.addtobookmarklist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LinearLayout bookmark = (LinearLayout) dialogMenu.findViewById(R.id.btnBookMark);
        bookmark.setOnClickListener(new BookmarkClickListener(postId, title, imgBookmark, isNightMode, txtBookmark, dialogMenu));
        LinearLayout postShare = (LinearLayout) dialogMenu.findViewById(R.id.btnShare);
        postShare.setOnClickListener(new OptionsShareClickListener(dialogMenu, shortLink));
        LinearLayout postSave = (LinearLayout) dialogMenu.findViewById(R.id.btnSave);
        postSave.setOnClickListener(new PostSaveClickListener(title, postId, imgSave, progressCircle, dialogMenu));
        // Connectivity is checked once, when the dialog opens; the save row is not shown or hidden
        // again if the network changes while the dialog is open.
        if (config.isNetworkConnected()) {
            postSave.setVisibility(View.VISIBLE);
        } else {
            postSave.setVisibility(View.GONE);
        }

        LinearLayout postFontSize = (LinearLayout) dialogMenu.findViewById(R.id.btnFontsize);
        postFontSize.setOnClickListener(new LayoutSwitchClickListener(dialogMenu, actionBarLayout, fontSizeLayout));

        LinearLayout nightStudy = (LinearLayout) dialogMenu.findViewById(R.id.btnStudyMode);
        nightStudy.setOnClickListener(new NightStudyClickListener(fileType, dialogMenu));

        dialogMenu.show();
    }

    /**
     * Posts a notification titled with the addednews string and showing title as its text, then
     * vibrates and plays the default notification sound if those settings are on. Needs appContext
     * and notificationManager from onCreate.
     */
    public static void showNewsNotification(String title, Bitmap largeIcon) {
        android.support.v4.app.NotificationCompat.Builder notificationBuilder = new android.support.v4.app.NotificationCompat.Builder(config.appContext)
                .setContentTitle(config.appContext.getResources().getString(R.string.addednews))
                .setContentText(title)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(largeIcon);

        android.content.Intent mainIntent = new android.content.Intent(config.appContext, main.class);

        // A tap opens the main activity. Request code 3 with FLAG_UPDATE_CURRENT reuses one
        // PendingIntent and updates it on each call instead of creating another.
        notificationBuilder.setContentIntent(android.app.PendingIntent.getActivity(config.appContext, 3, mainIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT));
        // The fixed id 20 makes each new notification replace the previous one instead of stacking
        // beside it.
        notificationManager.notify(20, notificationBuilder.build());

        if (notificationVibratorEnabled) {
            android.os.Vibrator vibrator = (android.os.Vibrator) config.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern {0, 100, 1000} means no initial delay, vibrate for 100 ms, then stay off
            // for 1000 ms; repeat index -1 plays the pattern once.
            vibrator.vibrate(new long[]{0, 100, 1000}, -1);
        }

        if (notificationSoundEnabled) {
            // Plays the user's default notification sound once, through a Ringtone built for the
            // application context.
            Uri notification = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION);
            android.media.Ringtone r = android.media.RingtoneManager.getRingtone(config.appContext.getApplicationContext(), notification);
            r.play();
        }

    }

    /**
     * Passes the URL and options to the ImageLoader singleton along with an
     * EmptyImageLoadingListener; initImageLoader must have run first.
     */
    public static void loadImage(String imageUrl, ImageView imageView, SmoothProgressBar smoothProgressBar, DisplayImageOptions imageOptions) {
        ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions, new EmptyImageLoadingListener());
    }

    /**
     * The subject argument becomes the chooser's title, while EXTRA_SUBJECT is sent as an empty
     * string, so only text reaches the receiving app as content.
     */
    public static void shareText(String text, String subject) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        config.currentActivity.startActivity(Intent.createChooser(sendIntent, subject));
    }

    /**
     * Shows one row per comma-separated entry in linksVideo, labeled with the entry at the same
     * index in linkTitlesVideo. The titles therefore need at least as many entries as the links,
     * or the loop throws ArrayIndexOutOfBoundsException. Each row's SingleVideoClickListener gets
     * the dialog, the post and player details, both full lists and the row index.
     */
    static void showSelectDownloadDialog(String linksVideo, String linkTitlesVideo, int videoTimePosition, String currentVideoLink, String postId, int position, String thumbnail, int likeCount, boolean liked, int playCount, String videoTitle, String artistName) {

        Dialog dialog = new Dialog(config.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.selectqdownload);

        // String.split drops trailing empty entries, so "a,b," yields two links, while an empty
        // linksVideo yields one empty link and therefore one row.
        String[] allLinksVideo = linksVideo.split(",");
        String[] allLinksTitlesVideo = linkTitlesVideo.split(",");

        // Every row shares layoutParams and every separator shares separatorParams; separators are
        // 1 px high with 5 px side margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams separatorParams;
        separatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        separatorParams.setMargins(5, 0, 5, 0);

        LinearLayout downloadZone = (LinearLayout) dialog.findViewById(R.id.dialogdownloadzone);

        for (int counter = 0; counter < allLinksVideo.length; counter++) {
            TextView txtView = new TextView(config.appContext);
            // setTextSize with a bare number uses scaled pixels, so the rows grow with the user's
            // font scale.
            txtView.setTextSize(18);
            txtView.setPadding(20, 3, 20, 3);
            txtView.setGravity(Gravity.CENTER);
            txtView.setTypeface(config.appFont);
            // Any link that occurs inside currentVideoLink is drawn in the same dark red as redColor, and
            // all others in black.
            if (currentVideoLink.contains(allLinksVideo[counter])) {
                txtView.setTextColor(Color.parseColor("#b60000"));
            } else {
                txtView.setTextColor(Color.parseColor("#000000"));
            }

            // The row label is the txtplayDailog string, a space, then the title; a title "HD"
            // gives that string followed by " HD".
            txtView.setText(config.appContext.getResources().getString(R.string.txtplayDailog) + " " + allLinksTitlesVideo[counter]);
            txtView.setOnClickListener(new SingleVideoClickListener(dialog, playCount, postId, videoTitle, artistName, position, likeCount, liked, thumbnail, linksVideo, linkTitlesVideo, allLinksVideo, counter, videoTimePosition));
            downloadZone.addView(txtView, layoutParams);

            // A separator follows every row except the last, so three links produce row,
            // separator, row, separator, row.
            if (counter != allLinksVideo.length - 1) {
                ImageView vSeparator = new ImageView(config.appContext);
                vSeparator.setBackgroundColor(Color.parseColor("#DEDEDE"));
                downloadZone.addView(vSeparator, separatorParams);
            }
        }

        dialog.show();
    }

    /**
     * Writes value and a line separator to dirPath/fileName.htm in UTF-8, creating the file or
     * truncating an existing one. Example: fileName "12" with dirPath archiveDir gives
     * externalStorageDir + "/newmusic/archive/12.htm". The directory must exist already, as
     * onCreate ensures for the four app folders.
     */
    public static void saveHtmlFile(String fileName, String value, String dirPath, boolean shownote) {
        String fileFullPath = dirPath + "/" + fileName + ".htm";
        PrintWriter fileWriter = null;
        try {
            fileWriter = new PrintWriter(fileFullPath, "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The file could not be opened
        if (fileWriter == null) {
            // Returning here also skips the toast, so a caller that passed shownote true gets no
            // message when the file cannot be opened.
            return;
        }

        // PrintWriter suppresses write IOExceptions instead of throwing them, so nothing here
        // reports a failed write.
        fileWriter.println(value);
        fileWriter.close();

        if (shownote) {
            // The toast shows the savedfile string, " : ", then the full path.
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.savedfile) + " : " + fileFullPath, false);
        }

    }

    /**
     * True only when an active network exists and reports isConnected; no active network (null)
     * and a network still connecting both give false. Needs networkManager from onCreate.
     */
    public static boolean isNetworkConnected() {
        NetworkInfo netInfo = networkManager.getActiveNetworkInfo();
        if ((netInfo != null) && (netInfo.isConnected())) {
            return true;
        }
        return false;
    }

    /**
     * Scans the list of running services, where Integer.MAX_VALUE sets no limit on its size, and
     * matches by fully qualified class name.
     */
    public static boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps stored slide effect codes 0 to 11, in order, to transition types; any other code
     * returns null. Example: the default 11 gives Accordion and 0 gives Standard.
     */
    public static TransitionType getSlideEffectType(int value) {
        TransitionType slideEffectType = null;
        switch (value) {
            case 0:
                slideEffectType = TransitionType.Standard;
                break;
            case 1:
                slideEffectType = TransitionType.Tablet;
                break;
            case 2:
                slideEffectType = TransitionType.CubeIn;
                break;
            case 3:
                slideEffectType = TransitionType.CubeOut;
                break;
            case 4:
                slideEffectType = TransitionType.FlipVertical;
                break;
            case 5:
                slideEffectType = TransitionType.FlipHorizontal;
                break;
            case 6:
                slideEffectType = TransitionType.Stack;
                break;
            case 7:
                slideEffectType = TransitionType.ZoomIn;
                break;
            case 8:
                slideEffectType = TransitionType.ZoomOut;
                break;
            case 9:
                slideEffectType = TransitionType.RotateUp;
                break;
            case 10:
                slideEffectType = TransitionType.RotateDown;
                break;
            case 11:
                slideEffectType = TransitionType.Accordion;
                break;
            default:
                break;
        }

        return slideEffectType;
    }

    /**
     * Loads the same way as loadImage, but with a BlurImageLoadingListener bound to the target
     * image view.
     */
    public static void loadImageWithListener(String imageUrl, ImageView imageView, SmoothProgressBar smoothProgressBar, DisplayImageOptions imageOptions) {
        ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions, new BlurImageLoadingListener(imageView));
    }

    /**
     * Uses the same layout and row building as showSelectDownloadDialog, but every row is black
     * and each click goes to a UrlOpenClickListener with the full link array, the row index and
     * the dialog. linkTitlesText must have at least as many entries as linksText.
     */
    static void showTextDownloadDialog(String linksText, String linkTitlesText) {
        Dialog dialog;
        dialog = new Dialog(config.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.selectqdownload);

        String[] allLinksText = linksText.split(",");
        String[] allLinksTitlesText = linkTitlesText.split(",");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams separatorParams;
        separatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        separatorParams.setMargins(5, 0, 5, 0);

        LinearLayout downloadZone = (LinearLayout) dialog.findViewById(R.id.dialogdownloadzone);

        for (int counter = 0; counter < allLinksText.length; counter++) {
            TextView txtView = new TextView(config.appContext);
            txtView.setTextSize(18);
            txtView.setPadding(20, 3, 20, 3);
            txtView.setGravity(Gravity.CENTER);
            txtView.setTypeface(config.appFont);
            txtView.setTextColor(Color.parseColor("#000000"));
            txtView.setText(config.appContext.getResources().getString(R.string.txtdlDailog) + " " + allLinksTitlesText[counter]);
            txtView.setOnClickListener(new UrlOpenClickListener(allLinksText, counter, dialog));
            downloadZone.addView(txtView, layoutParams);

            if (counter != allLinksText.length - 1) {
                ImageView vSeparator = new ImageView(appContext);
                vSeparator.setBackgroundColor(Color.parseColor("#DEDEDE"));
                downloadZone.addView(vSeparator, separatorParams);
            }
        }

        dialog.show();
    }

    /**
     * Keeps only the size bits of screenLayout and compares them: large (3) and extra-large (4)
     * count as tablets, small (1) and normal (2) do not.
     */
    public static boolean isTabletScreen() {
        return (config.appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Stores the size under SETTINGS_FONTSIZE, the key onCreate reads at the next start; commit
     * writes synchronously on the calling thread.
     */
    public static void saveFontSize(int FontSize) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SETTINGS_FONTSIZE", FontSize);
        editor.commit();
    }

    /**
     * Runs once when the process starts, before any activity, and prepares folders, background
     * work, services and the shared settings in the order below.
     */
    @Override
    public void onCreate() {

        // Resets the feed JSON so that it is an empty array rather than null from the first screen
        // on.
        feedPostsJson = new JSONArray();

        // Create the application folders
        File folder;
        // mkdirs also creates any missing parent folders and does nothing for a folder that
        // already exists.
        folder = new File(config.appDir);
        folder.mkdirs();

        folder = new File(config.archiveDir);
        folder.mkdirs();

        folder = new File(config.tempDir);
        folder.mkdirs();

        folder = new File(config.finalDir);
        folder.mkdirs();

        // The service is started through the base context, before super.onCreate and before
        // appContext is assigned below.
        startService(new Intent(getBaseContext(), lastnews.class));

        // The thread starts with its running flag cleared; the flag's meaning is defined in
        // IdleNotifyThread.
        Thread thread = new IdleNotifyThread();
        ((IdleNotifyThread) thread).setRunning(false);

        thread.start();

        packageName = getApplicationContext().getPackageName();

        // The steps above run before the superclass onCreate, and the rest after it.
        super.onCreate();

        // Assigned before initImageLoader and the rest of the setup, because the static helpers
        // reach resources through it.
        appContext = getApplicationContext();
        initImageLoader(appContext);
        connectivityService = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        networkManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        networkReceiver = new DownloadCompleteReceiver(this);

        downloadReceiver = new DownloadsOpenReceiver(this);

        // The download manager's broadcasts: a finished download, and a tap on its notification.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered on the Application itself, so both receivers stay active for as long as the
        // process lives; nothing here unregisters them.
        registerReceiver(networkReceiver, new android.content.IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registerReceiver(downloadReceiver, new android.content.IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        appFont = Typeface.createFromAsset(getAssets(), "fonts/centurygothic.ttf");

        // Saved settings
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        lastPostId = preferences.getInt("LAST_POST_ID_NUMBER", 0);

        // Defaults to 16, and any stored value below 1 is replaced by 20, so a stored 0 gives 20
        // while a stored 14 stays 14.
        fontSize = preferences.getInt("SETTINGS_FONTSIZE", 16);
        if (fontSize < 1) fontSize = 20;

        // nightStudyValue keeps an int copy of this setting: 1 when it is enabled, 0 otherwise.
        nightStudyEnabled = preferences.getBoolean("SETTINGS_NIGHTSTUDY", false);
        if (!nightStudyEnabled) {
            nightStudyValue = 0;
        } else {
            nightStudyValue = 1;
        }

        // The default "" is the empty-bookmarks form that showOptionsDialog recognizes.
        bookmarksJson = preferences.getString("BookMarks", "");
        notificationCategories = preferences.getString("notificationCats", "");

        showPostsCategories = preferences.getString("showPostsCats", "");
        slideEffect = preferences.getInt("SLIDE_EFFECT", 11);

        lastWebAddress = preferences.getString("LastWebAddress", "http://www.site.example/");

        // Must follow the slideEffect read so that the type matches the stored code.
        slideEffectType = getSlideEffectType(slideEffect);

        listEffect = preferences.getInt("LIST_EFFECT", 1);
        newsCheckTimer = preferences.getInt("NewsCheckTimer", 1);

        // Turns the stored timer index into milliseconds: 0 gives 300,000 (5 min), 1 gives 15 min,
        // 2 gives 30 min, 3 gives 3,600,000 (1 h), 4 gives 2 h, 5 gives 6 h, 6 gives 12 h, 7 gives
        // 18 h, and 8 gives 86,400,000 (24 h). Any other index keeps the current interval.
        switch (newsCheckTimer) {

            case 0:
                newsCheckIntervalMillis = 300000;
                break;
            case 1:
                newsCheckIntervalMillis = 900000;
                break;
            case 2:
                newsCheckIntervalMillis = 1800000;
                break;
            case 3:
                newsCheckIntervalMillis = 3600000;
                break;
            case 4:
                newsCheckIntervalMillis = 7200000;
                break;
            case 5:
                newsCheckIntervalMillis = 21600000;
                break;
            case 6:
                newsCheckIntervalMillis = 43200000;
                break;
            case 7:
                newsCheckIntervalMillis = 64800000;
                break;
            case 8:
                newsCheckIntervalMillis = 86400000;
                break;
            default:
                break;

        }

        menuEffect = preferences.getInt("MENU_EFFECT", 8);

        fastScrollEnabled = preferences.getBoolean("STATUS_FASTSCROLL", false);
        slideShowEnabled = preferences.getBoolean("STATUS_SLIDESHOW", true);
        notificationEnabled = preferences.getBoolean("STATUS_NOTIFICATION", true);
        notificationSoundEnabled = preferences.getBoolean("STATUS_NOTIFICATIONSOUND", true);
        notificationVibratorEnabled = preferences.getBoolean("STATUS_NOTIFICATIONVIBRATOR", true);
        cacheEnabled = preferences.getBoolean("Status_Cache", true);
        appTitle = preferences.getString("apptitle", appContext.getResources().getString(R.string.app_title));
        // Color.parseColor throws IllegalArgumentException for a stored string it cannot parse,
        // which would stop onCreate here.
        themeColor = Color.parseColor(preferences.getString("themecolor", "#ff0000"));
        themeGradientMode = preferences.getString("themecolorgradient", "beshow");
        gradientColorStart = Color.parseColor(preferences.getString("gradientcolorStart", "#ff4848"));
        gradientColorEnd = Color.parseColor(preferences.getString("gradientcolorEnd", "#ff0000"));
        textColor = Color.parseColor(preferences.getString("textcolor", "#ffffff"));
        iconBlackWhite = preferences.getString("iconbw", "white");
        adsDirection = preferences.getString("adsdirection", "left");
        appDirection = preferences.getString("direction", "right");
        commentsInContent = preferences.getString("commentsincontent", "");
        sliderMode = preferences.getString("slider", "beshow");
        adInMainPageTablet = preferences.getString("adinmainpagetablet", "beshow");
        commentRegistration = preferences.getString("comment_registration", "");
        defaultCommentStatus = preferences.getString("default_comment_status", "");
        usersCanRegister = preferences.getString("users_can_register", "");
        requireNameEmail = preferences.getString("require_name_email", "");

        // Both default to "" when no credentials are stored.
        userName = preferences.getString("InfoUserName", "");
        userPassword = preferences.getString("InfoPassWord", "");
        rememberLogin = preferences.getBoolean("InfoRemember", false);

        userLevel = preferences.getInt("userLevel", 0);
        userId = preferences.getInt("userID", 0);

        adViewMode = preferences.getString("adview", "beshow");

        newVersionDescription = appContext.getResources().getString(R.string.txttitlenewversiondescription);

        // Day web view template
        try {
            // The buffer is sized by available() and filled by one read, then decoded with the
            // platform default charset, which is UTF-8 on Android; on IOException dayWebViewCode
            // stays null.
            dayWebViewStream = getAssets().open("basicwebviewcode.txt");
            dayWebViewCodeLength = dayWebViewStream.available();

            byte[] buffer = new byte[dayWebViewCodeLength];
            dayWebViewStream.read(buffer);
            dayWebViewStream.close();

            dayWebViewCode = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Night web view template
        try {
            // The night template is read with the same steps, and nightWebViewCode stays null if
            // that fails.
            nightWebViewStream = getAssets().open("basicwebviewcodenight.txt");
            nightWebViewCodeLength = nightWebViewStream.available();

            byte[] buffer = new byte[nightWebViewCodeLength];
            nightWebViewStream.read(buffer);
            nightWebViewStream.close();

            nightWebViewCode = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Assigned after every step above, so the notification helpers depend on onCreate getting
        // this far.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Shows biglogo while loading and on failure, caches in memory and on disk, and decodes to
        // the exact target size. It uses RGB_565, 2 bytes per pixel instead of the 4 of ARGB_8888,
        // honors EXIF rotation and fades in over 300 ms.
        dayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.biglogo)
                .showImageOnFail(R.drawable.biglogo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                .build();

        // Built with exactly the same settings as dayImageOptions.
        dayImageOptionsLarge = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.biglogo)
                .showImageOnFail(R.drawable.biglogo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                .build();

        // Same settings as dayImageOptions, but the last displayer set, rounded corners of radius 500, replaces the fade-in.
        dayImageOptionsRounded = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.biglogo)
                .showImageOnFail(R.drawable.biglogo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(500))
                .build();

        // The placeholder follows iconBlackWhite: user for "white" and userblack for any other
        // value. As with dayImageOptionsRounded, the later rounded displayer (radius 250) replaces
        // the fade-in.
        if (iconBlackWhite.equals("white")) {
            userImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.user)
                    .showImageOnFail(R.drawable.user)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(250))
                    .build();
        } else {
            userImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.userblack)
                    .showImageOnFail(R.drawable.userblack)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(250))
                    .build();
        }

        // Uses the same settings as dayImageOptions, with the categories drawable as the loading
        // and failure placeholder.
        categoryImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.categories)
                .showImageOnFail(R.drawable.categories)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                .build();
    }

}
