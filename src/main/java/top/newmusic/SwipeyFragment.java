/*
 * Builds each page of a five-page pager and fills it from JSON text. newInstance stores a
 * position; onCreateView reads it, inflates that page's layout, keeps its views in static fields,
 * builds an adapter over a config list and starts that tab's loader, while onRefresh builds a
 * fresh loader for whichever page the pager shows. The static loadFeedPosts and loadTab0Posts to
 * loadTab4Posts methods take one response string, clear or append, turn each element into a
 * CommentItem, and show a message zone or toast when parsing throws. A null response instead marks
 * the tab's end and steps its page number back by one.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyGridView;
import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyListView;

/**
 * One fragment class serves all five pager pages. Nearly all state is static, so there is one set
 * of fields per tab, and the static load methods can update a page's adapter, message zone and
 * paging flags without a fragment reference. Tab 0 shows config.tab0Posts, tab 1 config.tab1Posts, tab
 * 2 config.tab2Posts, tab 3 config.tab3Posts and tab 4 config.tab4Posts.
 */
public class SwipeyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    static SwipeRefreshLayout mainSwipeLayout;
    /**
     * The five page swipe layouts. Each one gets the fragment that built it as its refresh
     * listener and is handed to that tab's loader.
     */
    private static SwipeRefreshLayout tab0Refresh, tab1Refresh, tab2Refresh, tab3Refresh, tab4Refresh;
    /**
     * Starts at 8, the same fallback that onCreateView uses when it reads transition_effect from a
     * saved state.
     */
    private int transitionEffect = 8;

    /**
     * Each page's pair is replaced by new empty lists every time onCreateView builds that page.
     */
    static ArrayList tab0Items, tab0Extras, tab1Items, tab1Extras, tab2Items, tab2Extras, tab3Items, tab3Extras,
            tab4Items, tab4Extras;
    /**
     * Built in onCreateView over config.feedPosts and config.tab0Posts to config.tab4Posts. The
     * load methods add items to the config list and then call notifyDataSetChanged, and on a fresh
     * load they call clear, so the adapter for a tab must exist before its load method runs.
     */
    public static ArrayAdapter tab0Adapter, tab1Adapter, tab2Adapter, tab3Adapter, tab4Adapter, postsAdapter;
    /**
     * The five page grids. Each is given its column count, fast scroll and transition effect in
     * onCreateView before its adapter is attached.
     */
    static JazzyGridView tab0Grid, tab1Grid, tab2Grid, tab3Grid, tab4Grid;
    /**
     * The posts list shown on page 0 over postsAdapter, also published as config.newsListView.
     */
    static JazzyListView listView;
    /**
     * Message zones are made visible with slideInAnimation when a fresh load fails. listContainer
     * holds one hidden WebView per post of the first feed page.
     */
    static LinearLayout tab0MsgZone, tab1MsgZone, tab2MsgZone, tab3MsgZone, tab4MsgZone, listMsgZone, listContainer;
    /**
     * Error texts take the message chosen in each load method's catch branch; onCreateView gives
     * them the theme color or gradient, the text color and the app font.
     */
    static TextView tab0ErrorText, tab1ErrorText, tab2ErrorText, tab3ErrorText, tab4ErrorText, listErrorText;
    /**
     * Handed to every tab loader as its hide and show animations, and set on a message zone when a
     * fresh load fails.
     */
    static Animation slideInAnimation, slideOutAnimation;
    // progress
    static CircularProgress tab0Progress, tab1Progress, tab2Progress, tab3Progress, tab4Progress, loadingProgress;
    /**
     * Instance fields, unlike most state here. onCreateView fills only the one that matches the
     * position, and onRefresh replaces one with a new loader on the fragment that got the
     * callback, chosen by the pager's current page.
     */
    PostsLoader tab4Loader;
    Category158Loader tab3Loader;
    CategoryPostsLoader tab1Loader;
    Category7810Loader tab0Loader;
    CatSettingsLoader tab2Loader;
    int scrollState = 0;
    boolean loadingFlag = false, refreshFlag = false;
    public Boolean visibleFlag = false;
    Boolean busyFlag = false, errorFlag = false, emptyFlag = false, hasMoreFlag = false;
    static Boolean unusedFlag = false;
    int lastIndex = 0;

    /**
     * Read when a loader is set up: passed through setResponseData, or setResult for tab 4, before
     * start is called.
     */
    public static String tab0Response, tab1Response, tab2Response, tab3Response, tab4Response, postsResponse;
    /**
     * Reset to 1 whenever tab 0's loader is set up. loadTab0Posts lowers it by one on a null
     * response, so a value of 3 becomes 2.
     */
    static Integer tab0PageNumber = 1;
    /**
     * Set to false before each new tab 0 load. It becomes true on a null response or on
     * "nomoreexist", and false again on any other parse failure.
     */
    public static boolean tab0EndReached = false;
    /**
     * Same rules as tab 0's pair, applied by loadTab1Posts and tab 1's loader setup.
     */
    static Integer tab1PageNumber = 1;
    public static boolean tab1EndReached = false;
    /**
     * Same rules again, applied by loadTab2Posts and tab 2's loader setup.
     */
    static Integer tab2PageNumber = 1;
    public static boolean tab2EndReached = false;
    /**
     * Same rules again, applied by loadTab3Posts and tab 3's loader setup.
     */
    static Integer tab3PageNumber = 1;
    public static boolean tab3EndReached = false;
    /**
     * Same rules again, applied by loadTab4Posts and tab 4's loader setup, where the loader is a
     * PostsLoader.
     */
    static Integer tab4PageNumber = 1;
    public static boolean tab4EndReached = false;
    /**
     * Page counter for the posts list. loadFeedPosts caches the response and rebuilds the hidden
     * web views only while it equals 1, and lowers it by one on a null response.
     */
    static Integer pageNumber = 1;
    /**
     * End marker for the posts list, set by loadFeedPosts: true on a null response or
     * "nomoreexist", false on any other parse failure.
     */
    public static boolean endReachedFlag = false;
    /**
     * Each call starts a new thread running a new LoadMorePostsRunnable and returns at once,
     * without waiting for it.
     */
    public static void startFeedLoader() {
        new Thread(new LoadMorePostsRunnable()).start();
    }
    /**
     * The spinner on main.refreshLayout is turned on before the thread starts. Since setRefreshing
     * touches a view, this call belongs on the main thread; the loading itself runs on the new
     * thread.
     */
    public static void startRefreshLoader() {
        main.refreshLayout.setRefreshing(true);
        new Thread(new RefreshPostsRunnable()).start();
    }
    /**
     * Each tab starter below runs its own runnable on a new thread: tab 4 uses
     * LoadMoreCat56PostsRunnable, tab 3 uses LoadMoreCat158PostsRunnable, tab 0 uses
     * LoadMoreCat7810PostsRunnable, tab 2 uses LoadMoreCatSettingsPostsRunnable and tab 1 uses
     * LoadMoreCategoryPostsRunnable.
     */
    public static void startTab4Loader() {
        new Thread(new LoadMoreCat56PostsRunnable()).start();
    }
    public static void startTab3Loader() {
        new Thread(new LoadMoreCat158PostsRunnable()).start();
    }
    public static void startTab0Loader() {
        new Thread(new LoadMoreCat7810PostsRunnable()).start();
    }
    public static void startTab2Loader() {
        new Thread(new LoadMoreCatSettingsPostsRunnable()).start();
    }
    public static void startTab1Loader() {
        new Thread(new LoadMoreCategoryPostsRunnable()).start();
    }
    /**
     * The position goes into the arguments bundle because onCreateView reads it from there. Only 0
     * to 4 match a case; any other value, such as 5, leaves root null, so the fragment has no
     * view.
     */
    public static Fragment newInstance(int position) {
        SwipeyFragment swipeyFragment = new SwipeyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        swipeyFragment.setArguments(bundle);
        return swipeyFragment;
    }

    /**
     * Parses one page of the posts list into config.feedPosts. A null jsonData skips every step
     * and only marks the end; any other value is handled and the method returns at the bottom of
     * the if block. While pageNumber is 1, the raw text is also cached in preferences and, when
     * online, a hidden WebView is built for each post.
     */
    public static void loadFeedPosts(String jsonData, boolean append, boolean forceLoad) {
        // With forceLoad the passed text is ignored, and the copy saved under LAST_POST_CONTENTS
        // by an earlier first-page load is parsed instead.
        if (forceLoad)
            jsonData = config.preferences.getString("LAST_POST_CONTENTS", "");

        // Only a null response reaches the end-of-list handling after this block, because this
        // branch always returns.
        if (jsonData != null) {
            // A fresh load empties the adapter and starts a new feedPostsJson before the response
            // is parsed, so the old posts are gone even if this response then fails.
            if (!append) {
                postsAdapter.clear();
                config.feedPostsJson = new JSONArray();
            }
            // The raw text is saved before anything is parsed, so even text that then fails to
            // parse becomes what a later forceLoad reads back.
            if (pageNumber == 1) {
                SharedPreferences.Editor editor = config.preferences.edit();
                editor.putString("LAST_POST_CONTENTS", jsonData);
                // commit writes the preference on the calling thread before it returns.
                editor.commit();

                // Offline, this block is skipped, so the web views from an earlier load stay in
                // listContainer.
                if (config.isNetworkConnected()) {
                    // Clearing first keeps listContainer at one view per post of the newest first
                    // page, instead of piling up views across loads.
                    if (listContainer.getChildCount() > 0) {
                        listContainer.removeAllViews();
                    }
                    JSONArray postsArray = null;
                    // A parse failure inside this try stops building views, but the web views
                    // already added stay, and parsing starts again from the raw text further down.
                    try {
                        postsArray = new JSONArray(jsonData);
                        // preload each post's content in a hidden web view
                        for (int index = 0; index < postsArray.length(); index++) {
                            // getString returns the element's JSON text, which is parsed again
                            // into an object.
                            JSONObject object = new JSONObject(postsArray.getString(index));

                            WebView firstPostWeb;

                            // Each post gets its own WebView, built on config.currentActivity and
                            // set to GONE so it takes no space in the layout.
                            firstPostWeb = new WebView(config.currentActivity);
                            firstPostWeb.setVisibility(View.GONE);

                            // UTF-8 text, JavaScript, the app cache and the default cache mode are
                            // set before any content is loaded into the view.
                            firstPostWeb.getSettings().setDefaultTextEncodingName("utf-8");
                            firstPostWeb.getSettings().setJavaScriptEnabled(true);
                            firstPostWeb.getSettings().setAppCacheEnabled(true);
                            firstPostWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

                            // The post body is placed between the day or night wrapper and
                            // config.htmlClosingTag, depending on config.nightStudyEnabled, and
                            // loaded with an empty base URL.
                            if (!config.nightStudyEnabled) {
                                firstPostWeb.loadDataWithBaseURL("", config.dayWebViewCode
                                        + object.getString("postcontent") + config.htmlClosingTag, "text/html", "UTF-8",
                                        "");
                            } else {
                                firstPostWeb.loadDataWithBaseURL("", config.nightWebViewCode
                                        + object.getString("postcontent") + config.htmlClosingTag, "text/html", "UTF-8",
                                        "");
                            }

                            // The view takes the post's numeric id, so findViewById with that id
                            // on listContainer returns the view for that post.
                            firstPostWeb.setId(object.getInt("id"));
                            listContainer.addView(firstPostWeb);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }

            try {
                // Holds only this response; it is replaced on every call, append or not.
                config.feedPageJson = new JSONArray(jsonData);
                for (int index = 0; index < config.feedPageJson.length(); index++) {
                    // feedPostsJson keeps the raw text of every post across appended pages, while
                    // feedPageJson holds only this response. The raw element is stored before it
                    // is parsed, so a post that then fails to parse is still in feedPostsJson.
                    config.feedPostsJson.put(config.feedPageJson.getString(index));
                    JSONObject object = new JSONObject(config.feedPageJson.getString(index));
                    CommentItem itemNews = new CommentItem();
                    // Only the first item of each page carries the whole response text in
                    // widgetJson, and its id is saved as LAST_POST_ID_NUMBER_WIDGET. On an
                    // appended page its first item does the same, overwriting the saved id.
                    if (index == 0) {
                        itemNews.widgetJson = jsonData;
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putInt("LAST_POST_ID_NUMBER_WIDGET", object.getInt("id"));
                        editor.commit();
                    } else {
                        itemNews.widgetJson = "";
                    }
                    itemNews.id = object.getString("id");
                    itemNews.title = object.getString("title");
                    itemNews.thumbnail = object.getString("thumbnail");
                    itemNews.countComments = object.getString("countcomments");
                    itemNews.timeAgo = object.getString("timeago");
                    itemNews.categoryName = object.getString("categoryname");
                    itemNews.authorName = object.getString("authorname");
                    itemNews.authorId = object.getString("authorid");
                    itemNews.postStatus = object.getString("poststatus");
                    itemNews.postContent = object.getString("postcontent");
                    // Items go into config.feedPosts, the list given to PostSliderAdapter in
                    // onCreateView; the adapter is told only after the loop ends.
                    config.feedPosts.add(itemNews);
                }

                // Reading element 0 throws on an empty array, so a response of [] adds no posts
                // and then goes to the error branch as if parsing had failed.
                JSONObject firstPost = new JSONObject(config.feedPageJson.getString(0));
                // The saved id only moves forward. With config.lastPostId at 120, a first post
                // with id 125 saves 125, while id 118 saves nothing.
                if (firstPost.getInt("id") > config.lastPostId) {
                    SharedPreferences.Editor editor = config.preferences.edit();
                    editor.putInt("LAST_POST_ID_NUMBER", firstPost.getInt("id"));
                    editor.commit();
                }

                // One notification for the whole page, after every item has been added.
                postsAdapter.notifyDataSetChanged();
                // Only a fresh load resets the slider: slideCount takes the adapter's current
                // count and currentSlide goes back to 0. Appended pages leave both as they were.
                if (!append) {
                    PostSliderAdapter.slideCount = postsAdapter.getCount();
                    PostSliderAdapter.currentSlide = 0;
                }
            } catch (JSONException jsonException) {
                // A fresh load shows its message in the list's message zone, and an appended page
                // shows a toast instead, so the posts already on screen stay visible.
                if (!append) {
                    // Offline is checked first, so even "nomoreexist" shows the offline message
                    // when there is no network.
                    if (config.isNetworkConnected()) {
                        // "nomoreexist" is not a JSON array, so it always arrives here. It is the
                        // one failure that marks the end of the list; every other failure leaves
                        // endReachedFlag false so another load can be tried.
                        if (!jsonData.equals("nomoreexist")) {
                            listErrorText.setText(config.appContext
                                    .getString(R.string.SomeProbleminconnection)
                                    + "\n"
                                    + config.appContext
                                    .getString(R.string.PleaseRefreshList));
                            listMsgZone.setVisibility(View.VISIBLE);
                            listMsgZone.setAnimation(slideInAnimation);
                            endReachedFlag = false;
                        } else {
                            listErrorText.setText(config.appContext
                                    .getString(R.string.CurrentlyNoExistAnyContentForShow));
                            listMsgZone.setVisibility(View.VISIBLE);
                            listMsgZone.setAnimation(slideInAnimation);
                            endReachedFlag = true;
                        }
                    } else {
                        listErrorText.setText(config.appContext
                                .getString(R.string.offlineerror));
                        listMsgZone.setVisibility(View.VISIBLE);
                        listMsgZone.setAnimation(slideInAnimation);
                        endReachedFlag = false;
                    }
                } else {
                    // On an appended page, "nomoreexist" shows the NoMoreContent toast and sets
                    // endReachedFlag; any other failure shows the connection toast.
                    if (!jsonData.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.SomeProbleminconnection)
                                        + "\n"
                                        + config.appContext
                                        .getString(R.string.PleaseRefreshList), true);
                        endReachedFlag = false;
                    } else {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.NoMoreContent), true);
                        endReachedFlag = true;
                    }
                }
                jsonException.printStackTrace();
            }
            // Returning here keeps every non-null response, good or bad, away from the end-of-list
            // handling below.
            return;
        }
        // A null response marks the end and lowers pageNumber by one, so a counter at 4 becomes 3.
        endReachedFlag = true;
        pageNumber = pageNumber - 1;
    }

    /**
     * Builds and shows the edit dialog only when all of these hold: edit options are enabled, the
     * userName argument is not "subscriber", and either config.userRole is editor or administrator
     * or userId as decimal text equals authorId (42 matches "42" but not "042"). Otherwise
     * nothing happens. userName must not be null, and config.userRole is read once the first two
     * checks pass.
     */
    static void showEditOptionsDialog(boolean darkTheme, String postId, String authorId, int userId,
                                      String userName) {
        // The id is turned into decimal text here because it is compared with authorId as a
        // string.
        String userIdText = String.valueOf(userId);
        if (config.userLoggedIn && !userName.equals("subscriber")
                && (config.userRole.equals("editor") || config.userRole.equals("administrator") || userIdText.equals(authorId))) {
            // A new dialog is built on every call, attached to config.currentActivity.
            final Dialog editOptionsDialog = new Dialog(config.currentActivity);
            // The no-title feature has to be requested before setContentView, because Android
            // rejects window features once content has been added.
            editOptionsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            editOptionsDialog.setContentView(R.layout.editoptions);

            LinearLayout titleLayout = (LinearLayout) editOptionsDialog.findViewById(R.id.editoptionstitle);
            // "noshow" gives the title bar a flat theme color; any other mode paints the gradient
            // between config.gradientColorStart and config.gradientColorEnd.
            if (config.themeGradientMode.equals("noshow")) {
                titleLayout.setBackgroundColor(config.themeColor);
            } else {
                config.setGradientBackground(titleLayout, config.gradientColorStart, config.gradientColorEnd);
            }

            TextView txteditoptionstitle = (TextView) editOptionsDialog.findViewById(R.id.txteditoptionstitle);
            txteditoptionstitle.setTextColor(config.textColor);
            txteditoptionstitle.setTypeface(config.appFont);

            // close button
            ImageView closeButton = (ImageView) editOptionsDialog.findViewById(R.id.btneditoptionsdismiss);
            // Only the value "white" picks the white close icon; any other value picks the black
            // one.
            if (config.iconBlackWhite.equals("white")) {
                closeButton.setImageResource(R.drawable.close);
            } else {
                closeButton.setImageResource(R.drawable.closeblack);
            }
            // The listener is given the dialog, so a tap on the close button can dismiss it.
            closeButton.setOnClickListener(new EditOptionsCloseListener(editOptionsDialog));

            int textColor;
            LinearLayout optionsLayout = (LinearLayout) editOptionsDialog.findViewById(R.id.alleditoptions);

            ImageView imgEditpost = (ImageView) editOptionsDialog.findViewById(R.id.imgEditpost);

            // The darkTheme argument, not the app theme, decides the options background, the text
            // color and the edit icon: light gives a white background with black text, dark the
            // reverse.
            if (!darkTheme) {
                optionsLayout.setBackgroundColor(config.whiteColor);
                textColor = config.blackColor;
                imgEditpost.setImageResource(R.drawable.writepostblack);
            } else {
                optionsLayout.setBackgroundColor(config.blackColor);
                textColor = config.whiteColor;
                imgEditpost.setImageResource(R.drawable.writepost);
            }
            TextView txtEditPost = (TextView) editOptionsDialog.findViewById(R.id.TextEditpost);
            txtEditPost.setTextColor(textColor);
            txtEditPost.setTypeface(config.appFont);
            // Right gravity sets the label against the right edge of its view.
            txtEditPost.setGravity(Gravity.RIGHT);

            LinearLayout editPostButton = (LinearLayout) editOptionsDialog.findViewById(R.id.btnEditpost);
            // The listener is given the dialog and the post's id.
            editPostButton.setOnClickListener(new OpenEditorListener(editOptionsDialog, postId));
            // The edit button is made visible explicitly, so the dialog shows it whatever
            // visibility the layout gives it.
            editPostButton.setVisibility(View.VISIBLE);

            // Nothing is shown when any check fails, and the caller gets no sign of which one it
            // was.
            editOptionsDialog.show();
        }
    }

    /**
     * Stores the value only; the grids take their effect from config.listEffect.
     */
    private void setTransitionEffect(int effect) {
        transitionEffect = effect;
    }

    /**
     * Parses one page of results for tab 1 into config.tab1Posts. If append is false, the tab's
     * adapter is cleared and tab1PostsJson restarted first. Every raw element is then added to
     * tab1PostsJson, while tab1PageJson holds only this response.
     */
    public static void loadTab1Posts(String jsonData, boolean append, boolean forceLoad) {

        // A null response skips parsing and falls through to the end marking below.
        if (jsonData != null) {
            if (!append) {
                // Clearing before parsing means a fresh load that then fails leaves the tab empty,
                // with only the message zone shown.
                tab1Adapter.clear();
                config.tab1PostsJson = new JSONArray();
            }

            try {
                // tab1PageJson is replaced on every call; tab1PostsJson is restarted only on a
                // fresh load.
                config.tab1PageJson = new JSONArray(jsonData);
                for (int index = 0; index < config.tab1PageJson.length(); index++) {
                    config.tab1PostsJson.put(config.tab1PageJson.getString(index));
                    JSONObject object = new JSONObject(config.tab1PageJson.getString(index));
                    CommentItem itemNews = new CommentItem();
                    // Every key below is required, since getString throws on a missing key. A
                    // number or boolean in one of these fields comes back as its text, so only
                    // getInt and getBoolean can reject a value that is present.
                    itemNews.id = object.getString("id");
                    itemNews.title = object.getString("title");
                    itemNews.thumbnail = object.getString("thumbnail");
                    itemNews.countComments = object.getString("countcomments");
                    itemNews.timeAgo = object.getString("timeago");
                    itemNews.categoryName = object.getString("categoryname");
                    itemNews.authorName = object.getString("authorname");
                    itemNews.postContent = object.getString("postcontent");
                    itemNews.album320kbUrls = object.getString("album320kbsurls");
                    itemNews.album128kbUrls = object.getString("album128kbsurls");
                    itemNews.album64kbUrls = object.getString("album64kbsurls");
                    itemNews.album32kbUrls = object.getString("album32kbsurls");
                    itemNews.url480px = object.getString("480pxurl");
                    itemNews.url1080px = object.getString("1080pxurl");
                    itemNews.albumTitlesEn = object.getString("albumtitlesen");
                    itemNews.albumTitlesFa = object.getString("albumtitlesfa");
                    itemNews.artistsEn = object.getString("artistsen");
                    itemNews.artistsFa = object.getString("artistsfa");
                    itemNews.albumRuntimes = object.getString("albumruntimes");
                    itemNews.archiveAlbumUrl = object.getString("archivealbumurl");
                    // getInt and getBoolean throw when the value cannot be read as a number or
                    // boolean. Like a missing key, that ends the loop and goes to the error
                    // branch, with earlier items already in config.tab1Posts.
                    itemNews.postLikeCount = object.getInt("postlikecount");
                    itemNews.postLikeStatus = object.getBoolean("postlikestatus");
                    itemNews.postViewsCount = object.getString("postviewscount");
                    config.tab1Posts.add(itemNews);
                }
                // Called only when every element has parsed; after a failure the items added so
                // far stay in config.tab1Posts, but notifyDataSetChanged is not called for them
                // here.
                tab1Adapter.notifyDataSetChanged();
            } catch (JSONException jsonException) {
                // A fresh load reports in the tab's message zone; an appended page uses a toast,
                // so the items already shown stay in place.
                if (!append) {
                    if (config.isNetworkConnected()) {
                        if (!jsonData.equals("nomoreexist")) {
                            tab1ErrorText.setText(config.appContext
                                    .getString(R.string.SomeProbleminconnection)
                                    + "\n"
                                    + config.appContext
                                    .getString(R.string.PleaseRefreshList));
                            tab1MsgZone.setVisibility(View.VISIBLE);
                            tab1MsgZone.setAnimation(slideInAnimation);
                            tab1EndReached = false;
                        } else {
                            tab1ErrorText.setText(config.appContext
                                    .getString(R.string.CurrentlyNoExistAnyContentForShow));
                            tab1MsgZone.setVisibility(View.VISIBLE);
                            tab1MsgZone.setAnimation(slideInAnimation);
                            tab1EndReached = true;
                        }
                    } else {
                        tab1ErrorText.setText(config.appContext
                                .getString(R.string.offlineerror));
                        tab1MsgZone.setVisibility(View.VISIBLE);
                        tab1MsgZone.setAnimation(slideInAnimation);
                        tab1EndReached = false;
                    }
                } else {
                    // On an appended page, "nomoreexist" sets tab1EndReached without any toast,
                    // unlike loadFeedPosts, which shows NoMoreContent in this case.
                    if (!jsonData.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.SomeProbleminconnection)
                                        + "\n"
                                        + config.appContext
                                        .getString(R.string.PleaseRefreshList), true);
                        tab1EndReached = false;
                    } else {
                        tab1EndReached = true;
                    }
                }
                jsonException.printStackTrace();
            }
            return;
        }
        // A null response marks tab 1 as ended and lowers tab1PageNumber by one, so a counter at 2
        // goes back to 1.
        tab1EndReached = true;
        tab1PageNumber = tab1PageNumber - 1;
    }

    /**
     * Same steps as loadTab1Posts, but for tab 4. tab4PostsJson collects every page,
     * tab4PageJson holds this response, and the items go into config.tab4Posts.
     */
    public static void loadTab4Posts(String jsonData, boolean append, boolean forceLoad) {
        // As in every tab loader, only a null response reaches the end marking at the bottom of
        // this method.
        if (jsonData != null) {
            if (!append) {
                // A fresh load empties the adapter and restarts tab4PostsJson before parsing, so
                // nothing from the old list survives a failure.
                tab4Adapter.clear();
                config.tab4PostsJson = new JSONArray();
            }
            try {
                config.tab4PageJson = new JSONArray(jsonData);
                for (int index = 0; index < config.tab4PageJson.length(); index++) {
                    // The raw element is stored before it is parsed, so tab4PostsJson can hold an
                    // element that then fails to become an item.
                    config.tab4PostsJson.put(config.tab4PageJson.getString(index));
                    JSONObject object = new JSONObject(config.tab4PageJson.getString(index));
                    CommentItem itemNews = new CommentItem();
                    itemNews.id = object.getString("id");
                    itemNews.title = object.getString("title");
                    itemNews.thumbnail = object.getString("thumbnail");
                    itemNews.countComments = object.getString("countcomments");
                    itemNews.timeAgo = object.getString("timeago");
                    itemNews.categoryName = object.getString("categoryname");
                    itemNews.authorName = object.getString("authorname");
                    itemNews.postContent = object.getString("postcontent");
                    itemNews.album320kbUrls = object.getString("album320kbsurls");
                    itemNews.album128kbUrls = object.getString("album128kbsurls");
                    itemNews.album64kbUrls = object.getString("album64kbsurls");
                    itemNews.album32kbUrls = object.getString("album32kbsurls");
                    itemNews.url480px = object.getString("480pxurl");
                    itemNews.url1080px = object.getString("1080pxurl");
                    itemNews.albumTitlesEn = object.getString("albumtitlesen");
                    itemNews.albumTitlesFa = object.getString("albumtitlesfa");
                    itemNews.artistsEn = object.getString("artistsen");
                    itemNews.artistsFa = object.getString("artistsfa");
                    itemNews.albumRuntimes = object.getString("albumruntimes");
                    itemNews.archiveAlbumUrl = object.getString("archivealbumurl");
                    // The like count must be a number and the like status a boolean; a value that
                    // is neither throws and ends the page at this item.
                    itemNews.postLikeCount = object.getInt("postlikecount");
                    itemNews.postLikeStatus = object.getBoolean("postlikestatus");
                    itemNews.postViewsCount = object.getString("postviewscount");
                    config.tab4Posts.add(itemNews);
                }
                // Only reached when the whole page parsed; a failure skips this notification.
                tab4Adapter.notifyDataSetChanged();
            } catch (JSONException jsonException) {
                // Fresh loads report in tab4MsgZone; appended pages use a toast.
                if (!append) {
                    // The network check comes first, so offline text wins over the "nomoreexist"
                    // message.
                    if (config.isNetworkConnected()) {
                        if (!jsonData.equals("nomoreexist")) {
                            tab4ErrorText.setText(config.appContext
                                    .getString(R.string.SomeProbleminconnection)
                                    + "\n"
                                    + config.appContext
                                    .getString(R.string.PleaseRefreshList));
                            tab4MsgZone.setVisibility(View.VISIBLE);
                            tab4MsgZone.setAnimation(slideInAnimation);
                            tab4EndReached = false;
                        } else {
                            tab4ErrorText.setText(config.appContext
                                    .getString(R.string.CurrentlyNoExistAnyContentForShow));
                            tab4MsgZone.setVisibility(View.VISIBLE);
                            tab4MsgZone.setAnimation(slideInAnimation);
                            tab4EndReached = true;
                        }
                    } else {
                        tab4ErrorText.setText(config.appContext
                                .getString(R.string.offlineerror));
                        tab4MsgZone.setVisibility(View.VISIBLE);
                        tab4MsgZone.setAnimation(slideInAnimation);
                        tab4EndReached = false;
                    }
                } else {
                    // "nomoreexist" on an appended page only sets tab4EndReached; every other
                    // failure shows the connection toast and leaves more loads possible.
                    if (!jsonData.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.SomeProbleminconnection)
                                        + "\n"
                                        + config.appContext
                                        .getString(R.string.PleaseRefreshList), true);
                        tab4EndReached = false;
                    } else {
                        tab4EndReached = true;
                    }
                }
                jsonException.printStackTrace();
            }
            return;
        }
        // A null response marks tab 4 as ended and lowers tab4PageNumber by one, for example from
        // 3 to 2.
        tab4EndReached = true;
        tab4PageNumber = tab4PageNumber - 1;
    }

    /**
     * Same steps as loadTab1Posts, but for tab 3. tab3PostsJson collects every page,
     * tab3PageJson holds this response, and the items go into config.tab3Posts.
     */
    public static void loadTab3Posts(String jsonData, boolean append, boolean forceLoad) {
        // Non-null responses, valid or not, always end at the return below; only null marks the
        // end.
        if (jsonData != null) {
            if (!append) {
                // Emptied before parsing, so a failed fresh load leaves tab 3 showing only its
                // message zone.
                tab3Adapter.clear();
                config.tab3PostsJson = new JSONArray();
            }
            try {
                config.tab3PageJson = new JSONArray(jsonData);
                for (int index = 0; index < config.tab3PageJson.length(); index++) {
                    // tab3PostsJson grows across appended pages, while tab3PageJson is replaced
                    // with each response.
                    config.tab3PostsJson.put(config.tab3PageJson.getString(index));
                    JSONObject object = new JSONObject(config.tab3PageJson.getString(index));
                    CommentItem itemNews = new CommentItem();
                    itemNews.id = object.getString("id");
                    itemNews.title = object.getString("title");
                    itemNews.thumbnail = object.getString("thumbnail");
                    itemNews.countComments = object.getString("countcomments");
                    itemNews.timeAgo = object.getString("timeago");
                    itemNews.categoryName = object.getString("categoryname");
                    itemNews.authorName = object.getString("authorname");
                    itemNews.postContent = object.getString("postcontent");
                    itemNews.album320kbUrls = object.getString("album320kbsurls");
                    itemNews.album128kbUrls = object.getString("album128kbsurls");
                    itemNews.album64kbUrls = object.getString("album64kbsurls");
                    itemNews.album32kbUrls = object.getString("album32kbsurls");
                    itemNews.url480px = object.getString("480pxurl");
                    itemNews.url1080px = object.getString("1080pxurl");
                    itemNews.albumTitlesEn = object.getString("albumtitlesen");
                    itemNews.albumTitlesFa = object.getString("albumtitlesfa");
                    itemNews.artistsEn = object.getString("artistsen");
                    itemNews.artistsFa = object.getString("artistsfa");
                    itemNews.albumRuntimes = object.getString("albumruntimes");
                    itemNews.archiveAlbumUrl = object.getString("archivealbumurl");
                    // Reading the like count and status can throw on a value of the wrong type,
                    // which sends the page to the catch branch with earlier items kept.
                    itemNews.postLikeCount = object.getInt("postlikecount");
                    itemNews.postLikeStatus = object.getBoolean("postlikestatus");
                    itemNews.postViewsCount = object.getString("postviewscount");
                    config.tab3Posts.add(itemNews);
                }
                // Skipped when any element throws, so the adapter is not notified of a partly
                // parsed page here.
                tab3Adapter.notifyDataSetChanged();
            } catch (JSONException jsonException) {
                // Fresh loads write to tab3ErrorText and reveal tab3MsgZone; appended pages use a
                // toast instead.
                if (!append) {
                    if (config.isNetworkConnected()) {
                        if (!jsonData.equals("nomoreexist")) {
                            tab3ErrorText.setText(config.appContext
                                    .getString(R.string.SomeProbleminconnection)
                                    + "\n"
                                    + config.appContext
                                    .getString(R.string.PleaseRefreshList));
                            tab3MsgZone.setVisibility(View.VISIBLE);
                            tab3MsgZone.setAnimation(slideInAnimation);
                            // Any failure other than "nomoreexist" leaves the tab open for another
                            // try.
                            tab3EndReached = false;
                        } else {
                            tab3ErrorText.setText(config.appContext
                                    .getString(R.string.CurrentlyNoExistAnyContentForShow));
                            tab3MsgZone.setVisibility(View.VISIBLE);
                            tab3MsgZone.setAnimation(slideInAnimation);
                            tab3EndReached = true;
                        }
                    } else {
                        tab3ErrorText.setText(config.appContext
                                .getString(R.string.offlineerror));
                        tab3MsgZone.setVisibility(View.VISIBLE);
                        tab3MsgZone.setAnimation(slideInAnimation);
                        tab3EndReached = false;
                    }
                } else {
                    // Only "nomoreexist" ends an appended tab 3 list; it does so without a toast.
                    if (!jsonData.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.SomeProbleminconnection)
                                        + "\n"
                                        + config.appContext
                                        .getString(R.string.PleaseRefreshList), true);
                        tab3EndReached = false;
                    } else {
                        tab3EndReached = true;
                    }
                }
                jsonException.printStackTrace();
            }
            return;
        }
        // Lowering the counter after a null response means the page asked for next is the same one
        // again: from 4 back to 3.
        tab3EndReached = true;
        tab3PageNumber = tab3PageNumber - 1;
    }

    /**
     * Same steps as loadTab1Posts, but for tab 0. tab0PostsJson collects every page,
     * tab0PageJson holds this response, and the items go into config.tab0Posts.
     */
    public static void loadTab0Posts(String jsonData, boolean append, boolean forceLoad) {
        // Only a null response falls through to the end marking for tab 0; all others return from
        // inside this block.
        if (jsonData != null) {
            if (!append) {
                // Cleared before parsing, so the previous tab 0 list is gone even when this
                // response then fails.
                tab0Adapter.clear();
                config.tab0PostsJson = new JSONArray();
            }
            try {
                config.tab0PageJson = new JSONArray(jsonData);
                for (int index = 0; index < config.tab0PageJson.length(); index++) {
                    // Each raw element is kept in tab0PostsJson before it is parsed into an item.
                    config.tab0PostsJson.put(config.tab0PageJson.getString(index));
                    JSONObject object = new JSONObject(config.tab0PageJson.getString(index));
                    CommentItem itemNews = new CommentItem();
                    itemNews.id = object.getString("id");
                    itemNews.title = object.getString("title");
                    itemNews.thumbnail = object.getString("thumbnail");
                    itemNews.countComments = object.getString("countcomments");
                    itemNews.timeAgo = object.getString("timeago");
                    itemNews.categoryName = object.getString("categoryname");
                    itemNews.authorName = object.getString("authorname");
                    itemNews.postContent = object.getString("postcontent");
                    itemNews.album320kbUrls = object.getString("album320kbsurls");
                    itemNews.album128kbUrls = object.getString("album128kbsurls");
                    itemNews.album64kbUrls = object.getString("album64kbsurls");
                    itemNews.album32kbUrls = object.getString("album32kbsurls");
                    itemNews.url480px = object.getString("480pxurl");
                    itemNews.url1080px = object.getString("1080pxurl");
                    itemNews.albumTitlesEn = object.getString("albumtitlesen");
                    itemNews.albumTitlesFa = object.getString("albumtitlesfa");
                    itemNews.artistsEn = object.getString("artistsen");
                    itemNews.artistsFa = object.getString("artistsfa");
                    itemNews.albumRuntimes = object.getString("albumruntimes");
                    itemNews.archiveAlbumUrl = object.getString("archivealbumurl");
                    // A like count that is not a number, or a like status that is not a boolean,
                    // throws here and sends the page to the catch branch.
                    itemNews.postLikeCount = object.getInt("postlikecount");
                    itemNews.postLikeStatus = object.getBoolean("postlikestatus");
                    itemNews.postViewsCount = object.getString("postviewscount");
                    config.tab0Posts.add(itemNews);
                }
                // Only reached when the whole page parsed.
                tab0Adapter.notifyDataSetChanged();
            } catch (JSONException jsonException) {
                // A failed fresh load shows tab0MsgZone with a message; a failed appended page
                // shows a toast and keeps the grid as it is.
                if (!append) {
                    if (config.isNetworkConnected()) {
                        // The one failure that marks tab 0 as ended on a fresh load, since
                        // "nomoreexist" is not valid JSON.
                        if (!jsonData.equals("nomoreexist")) {
                            tab0ErrorText.setText(config.appContext
                                    .getString(R.string.SomeProbleminconnection)
                                    + "\n"
                                    + config.appContext
                                    .getString(R.string.PleaseRefreshList));
                            tab0MsgZone.setVisibility(View.VISIBLE);
                            tab0MsgZone.setAnimation(slideInAnimation);
                            tab0EndReached = false;
                        } else {
                            tab0ErrorText.setText(config.appContext
                                    .getString(R.string.CurrentlyNoExistAnyContentForShow));
                            tab0MsgZone.setVisibility(View.VISIBLE);
                            tab0MsgZone.setAnimation(slideInAnimation);
                            tab0EndReached = true;
                        }
                    } else {
                        tab0ErrorText.setText(config.appContext
                                .getString(R.string.offlineerror));
                        tab0MsgZone.setVisibility(View.VISIBLE);
                        tab0MsgZone.setAnimation(slideInAnimation);
                        tab0EndReached = false;
                    }
                } else {
                    // An appended "nomoreexist" ends tab 0 without a toast; any other failure
                    // shows the connection toast and leaves the tab open.
                    if (!jsonData.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.SomeProbleminconnection)
                                        + "\n"
                                        + config.appContext
                                        .getString(R.string.PleaseRefreshList), true);
                        tab0EndReached = false;
                    } else {
                        tab0EndReached = true;
                    }
                }
                jsonException.printStackTrace();
            }
            return;
        }
        // A null response ends tab 0 and lowers tab0PageNumber by one, for example from 5 to 4.
        tab0EndReached = true;
        tab0PageNumber = tab0PageNumber - 1;
    }

    /**
     * Same steps as loadTab1Posts, but for tab 2. tab2PostsJson collects every page,
     * tab2PageJson holds this response, and the items go into config.tab2Posts.
     */
    public static void loadTab2Posts(String jsonData, boolean append, boolean forceLoad) {
        // Non-null responses return at the end of this block; only null reaches the end marking.
        if (jsonData != null) {
            if (!append) {
                // Emptied before the response is parsed, so a failed fresh load leaves tab 2
                // empty.
                tab2Adapter.clear();
                config.tab2PostsJson = new JSONArray();
            }
            try {
                config.tab2PageJson = new JSONArray(jsonData);
                for (int index = 0; index < config.tab2PageJson.length(); index++) {
                    // tab2PostsJson keeps every raw element across appended pages.
                    config.tab2PostsJson.put(config.tab2PageJson.getString(index));
                    JSONObject object = new JSONObject(config.tab2PageJson.getString(index));
                    CommentItem itemNews = new CommentItem();
                    itemNews.id = object.getString("id");
                    itemNews.title = object.getString("title");
                    itemNews.thumbnail = object.getString("thumbnail");
                    itemNews.countComments = object.getString("countcomments");
                    itemNews.timeAgo = object.getString("timeago");
                    itemNews.categoryName = object.getString("categoryname");
                    itemNews.authorName = object.getString("authorname");
                    itemNews.postContent = object.getString("postcontent");
                    itemNews.album320kbUrls = object.getString("album320kbsurls");
                    itemNews.album128kbUrls = object.getString("album128kbsurls");
                    itemNews.album64kbUrls = object.getString("album64kbsurls");
                    itemNews.album32kbUrls = object.getString("album32kbsurls");
                    itemNews.url480px = object.getString("480pxurl");
                    itemNews.url1080px = object.getString("1080pxurl");
                    itemNews.albumTitlesEn = object.getString("albumtitlesen");
                    itemNews.albumTitlesFa = object.getString("albumtitlesfa");
                    itemNews.artistsEn = object.getString("artistsen");
                    itemNews.artistsFa = object.getString("artistsfa");
                    itemNews.albumRuntimes = object.getString("albumruntimes");
                    itemNews.archiveAlbumUrl = object.getString("archivealbumurl");
                    // A like count or like status of the wrong type throws here and stops the page
                    // at this item.
                    itemNews.postLikeCount = object.getInt("postlikecount");
                    itemNews.postLikeStatus = object.getBoolean("postlikestatus");
                    itemNews.postViewsCount = object.getString("postviewscount");
                    config.tab2Posts.add(itemNews);
                }
                // Skipped when parsing throws part way, leaving any items already added without a
                // notification from this method.
                tab2Adapter.notifyDataSetChanged();
            } catch (JSONException jsonException) {
                // Fresh loads report in tab2MsgZone; appended pages use a toast.
                if (!append) {
                    if (config.isNetworkConnected()) {
                        if (!jsonData.equals("nomoreexist")) {
                            tab2ErrorText.setText(config.appContext
                                    .getString(R.string.SomeProbleminconnection)
                                    + "\n"
                                    + config.appContext
                                    .getString(R.string.PleaseRefreshList));
                            tab2MsgZone.setVisibility(View.VISIBLE);
                            tab2MsgZone.setAnimation(slideInAnimation);
                            tab2EndReached = false;
                        } else {
                            tab2ErrorText.setText(config.appContext
                                    .getString(R.string.CurrentlyNoExistAnyContentForShow));
                            tab2MsgZone.setVisibility(View.VISIBLE);
                            tab2MsgZone.setAnimation(slideInAnimation);
                            tab2EndReached = true;
                        }
                    } else {
                        tab2ErrorText.setText(config.appContext
                                .getString(R.string.offlineerror));
                        tab2MsgZone.setVisibility(View.VISIBLE);
                        tab2MsgZone.setAnimation(slideInAnimation);
                        tab2EndReached = false;
                    }
                } else {
                    // An appended "nomoreexist" only sets tab2EndReached; any other failure shows
                    // the connection toast.
                    if (!jsonData.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext,
                                config.appContext
                                        .getString(R.string.SomeProbleminconnection)
                                        + "\n"
                                        + config.appContext
                                        .getString(R.string.PleaseRefreshList), true);
                        tab2EndReached = false;
                    } else {
                        tab2EndReached = true;
                    }
                }
                jsonException.printStackTrace();
            }
            return;
        }
        // A null response ends tab 2 and lowers tab2PageNumber by one, for example from 2 to 1.
        tab2EndReached = true;
        tab2PageNumber = tab2PageNumber - 1;
    }

    /**
     * Builds the page whose position newInstance stored in the arguments. Each case stores the
     * page's views in the static fields, attaches a new adapter over the tab's config list and
     * starts a new loader from page 1. getArguments must be non-null, so the fragment has to come
     * from newInstance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Stays null for a position that matches no case, and that null is what gets returned.
        ViewGroup root = null;
        int position = getArguments().getInt("position");
        switch (position) {
            case 0:
                // Inflated without a parent, so the returned root is attached to the pager by the
                // fragment machinery.
                root = (ViewGroup) inflater.inflate(R.layout.audioslist, null);
                // Page 0 also holds the posts list that the right menu's categories, search and
                // filters reload: PostSliderAdapter rows over config.feedPosts, slider on row 0.
                root.addView(inflater.inflate(R.layout.postslist, root, false), 0);
                // These views come from the posts list layout just added at index 0, not from the
                // audios layout.
                listView = (JazzyListView) root.findViewById(R.id.postsList);
                listMsgZone = (LinearLayout) root.findViewById(R.id.msgZonePosts);
                listErrorText = (TextView) root.findViewById(R.id.errorMSGPosts);
                loadingProgress = (CircularProgress) root.findViewById(R.id.circularLoadingPosts);
                listContainer = (LinearLayout) root.findViewById(R.id.postsContainer);
                // A new adapter over config.feedPosts replaces any earlier postsAdapter each time
                // page 0 is built, and is the one loadFeedPosts clears and notifies.
                postsAdapter = new PostSliderAdapter(config.feedPosts);
                listView.setAdapter(postsAdapter);
                config.newsListView = listView;
                tab0Items = new ArrayList();
                tab0Extras = new ArrayList();
                tab0ErrorText = (TextView) root.findViewById(R.id.errorMSGAudios);
                tab0ErrorText.setTextColor(config.textColor);
                tab0MsgZone = (LinearLayout) root.findViewById(R.id.msgZoneAudios);

                // "noshow" gives the error text a flat theme color; any other mode uses the
                // gradient.
                if (config.themeGradientMode.equals("noshow"))
                    tab0ErrorText.setBackgroundColor(config.themeColor);
                else config.setGradientBackground(tab0ErrorText, config.gradientColorStart, config.gradientColorEnd);

                tab0ErrorText.setTypeface(config.appFont);
                tab0Refresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeLayoutAudios);
                // This fragment receives the pull-to-refresh callback, and onRefresh picks the tab
                // from the pager's current page.
                tab0Refresh.setOnRefreshListener(this);
                tab0Progress = (CircularProgress) root.findViewById(R.id.circularLoadingMedia);
                // Hidden at first; it is handed to the loader through setProgressView.
                tab0Progress.setVisibility(View.GONE);

                config.setRefreshColors(tab0Refresh);
                // This reaches only an adapter left from an earlier build of the page; a new one
                // replaces it a few lines below.
                if (tab0Adapter != null)
                    tab0Adapter.notifyDataSetChanged();
                tab0Grid = (JazzyGridView) root.findViewById(R.id.jazzyGridViewAudios);

                // Phones get two columns; on a tablet screen the column count comes from the
                // layout.
                if (!config.isTabletScreen())
                    tab0Grid.setNumColumns(2);
                // Fast scroll and its always-visible handle both follow config.fastScrollEnabled.
                tab0Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab0Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab0Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab0Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab0Grid.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                tab0Grid.setTransitionEffect(config.listEffect);
                // Tabs 0 to 2 publish their grid to config as tab0Grid to
                // tab2Grid; tabs 3 and 4 do not.
                config.tab0Grid = tab0Grid;


                // Built over config.tab0Posts, the same list loadTab0Posts fills.
                tab0Adapter = new Tab0AudioAdapter(config.tab0Posts);
                if (tab0Adapter != null)
                    tab0Adapter.notifyDataSetChanged();
                tab0Grid.setAdapter(tab0Adapter);

                // The restored transition_effect falls back to 8, the field's initial value. The
                // grid itself takes its effect from config.listEffect.
                if (savedInstanceState != null) {
                    transitionEffect = savedInstanceState.getInt("transition_effect", 8);
                    setTransitionEffect(transitionEffect);
                }
                // End flag, page number and loader settings are all in place before start is
                // called last, so the load begins from page 1 with this page's views.
                tab0EndReached = false;
                tab0Loader = new Category7810Loader();
                tab0Loader.setAdapter(tab0Adapter);
                tab0Loader.setHideAnimation(slideOutAnimation);
                tab0Loader.setShowAnimation(slideInAnimation);
                tab0Loader.setEmptyText(tab0ErrorText);
                tab0Loader.setEmptyLayout(tab0MsgZone);
                // Whatever tab0Response holds at this moment is handed to the loader.
                tab0Loader.setResponseData(tab0Response);
                tab0PageNumber = 1;
                tab0Loader.setSwipeLayout(tab0Refresh);
                tab0Loader.setProgressView(tab0Progress);
                tab0Loader.start();
                break;

            case 1:
                // Page 1 uses the same layout as the others but without the posts list.
                root = (ViewGroup) inflater.inflate(R.layout.audioslist, null);
                tab1Items = new ArrayList();
                tab1Extras = new ArrayList();
                tab1ErrorText = (TextView) root.findViewById(R.id.errorMSGAudios);
                tab1ErrorText.setTextColor(config.textColor);
                tab1MsgZone = (LinearLayout) root.findViewById(R.id.msgZoneAudios);

                if (config.themeGradientMode.equals("noshow"))
                    tab1ErrorText.setBackgroundColor(config.themeColor);
                else
                    config.setGradientBackground(tab1ErrorText, config.gradientColorStart, config.gradientColorEnd);

                tab1ErrorText.setTypeface(config.appFont);
                tab1Refresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeLayoutAudios);
                tab1Refresh.setOnRefreshListener(this);
                tab1Progress = (CircularProgress) root.findViewById(R.id.circularLoadingMedia);
                tab1Progress.setVisibility(View.GONE);
                config.setRefreshColors(tab1Refresh);
                if (tab1Adapter != null)
                    tab1Adapter.notifyDataSetChanged();

                tab1Grid = (JazzyGridView) root.findViewById(R.id.jazzyGridViewAudios);

                if (!config.isTabletScreen())
                    tab1Grid.setNumColumns(2);
                tab1Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab1Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab1Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab1Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab1Grid.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                tab1Grid.setTransitionEffect(config.listEffect);
                // Published so code outside this fragment can reach tab 1's grid through config.
                config.tab1Grid = tab1Grid;

                // Built over config.tab1Posts, the list loadTab1Posts fills.
                tab1Adapter = new Tab1AudioAdapter(config.tab1Posts);
                if (tab1Adapter != null)
                    tab1Adapter.notifyDataSetChanged();
                tab1Grid.setAdapter(tab1Adapter);

                if (savedInstanceState != null) {
                    transitionEffect = savedInstanceState.getInt("transition_effect", 8);
                    setTransitionEffect(transitionEffect);
                }
                // Reset here and tab1PageNumber set to 1 before start, so every build of the page
                // loads from its first page.
                tab1EndReached = false;
                tab1Loader = new CategoryPostsLoader();
                tab1Loader.setAdapter(tab1Adapter);
                tab1Loader.setHideAnimation(slideOutAnimation);
                tab1Loader.setShowAnimation(slideInAnimation);
                tab1Loader.setEmptyText(tab1ErrorText);
                tab1Loader.setEmptyLayout(tab1MsgZone);
                // tab1Response as it stands now is passed to the new loader.
                tab1Loader.setResponseData(tab1Response);
                tab1PageNumber = 1;
                tab1Loader.setSwipeLayout(tab1Refresh);
                tab1Loader.setProgressView(tab1Progress);
                tab1Loader.start();
                break;

            case 2:
                // Page 2 is built like page 1, with an ArtistAdapter and a CatSettingsLoader.
                root = (ViewGroup) inflater.inflate(R.layout.audioslist, null);
                tab2Items = new ArrayList();
                tab2Extras = new ArrayList();
                tab2ErrorText = (TextView) root.findViewById(R.id.errorMSGAudios);
                tab2ErrorText.setTextColor(config.textColor);
                tab2MsgZone = (LinearLayout) root.findViewById(R.id.msgZoneAudios);

                if (config.themeGradientMode.equals("noshow"))
                    tab2ErrorText.setBackgroundColor(config.themeColor);
                else
                    config.setGradientBackground(tab2ErrorText, config.gradientColorStart, config.gradientColorEnd);

                tab2ErrorText.setTypeface(config.appFont);
                tab2Refresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeLayoutAudios);
                tab2Refresh.setOnRefreshListener(this);
                tab2Progress = (CircularProgress) root.findViewById(R.id.circularLoadingMedia);
                tab2Progress.setVisibility(View.GONE);
                config.setRefreshColors(tab2Refresh);
                if (tab2Adapter != null)
                    tab2Adapter.notifyDataSetChanged();

                tab2Grid = (JazzyGridView) root.findViewById(R.id.jazzyGridViewAudios);

                if (!config.isTabletScreen())
                    tab2Grid.setNumColumns(2);
                tab2Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab2Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab2Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab2Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab2Grid.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                tab2Grid.setTransitionEffect(config.listEffect);
                // Published so code outside this fragment can reach tab 2's grid through config.
                config.tab2Grid = tab2Grid;

                // Built over config.tab2Posts, the list loadTab2Posts fills.
                tab2Adapter = new ArtistAdapter(config.tab2Posts);
                if (tab2Adapter != null)
                    tab2Adapter.notifyDataSetChanged();
                tab2Grid.setAdapter(tab2Adapter);

                if (savedInstanceState != null) {
                    transitionEffect = savedInstanceState.getInt("transition_effect", 8);
                    setTransitionEffect(transitionEffect);
                }
                // The end flag and page number are reset before the loader starts, so a rebuilt
                // page 2 loads again from page 1.
                tab2EndReached = false;
                tab2Loader = new CatSettingsLoader();
                tab2Loader.setAdapter(tab2Adapter);
                tab2Loader.setHideAnimation(slideOutAnimation);
                tab2Loader.setShowAnimation(slideInAnimation);
                tab2Loader.setEmptyText(tab2ErrorText);
                tab2Loader.setEmptyLayout(tab2MsgZone);
                tab2Loader.setResponseData(tab2Response);
                tab2PageNumber = 1;
                tab2Loader.setSwipeLayout(tab2Refresh);
                tab2Loader.setProgressView(tab2Progress);
                tab2Loader.start();
                break;

            case 3:
                // Page 3 is built like the others, with a SongListAdapter and a Category158Loader.
                root = (ViewGroup) inflater.inflate(R.layout.audioslist, null);
                tab3Items = new ArrayList();
                tab3Extras = new ArrayList();
                tab3ErrorText = (TextView) root.findViewById(R.id.errorMSGAudios);
                tab3ErrorText.setTextColor(config.textColor);
                tab3MsgZone = (LinearLayout) root.findViewById(R.id.msgZoneAudios);

                if (config.themeGradientMode.equals("noshow"))
                    tab3ErrorText.setBackgroundColor(config.themeColor);
                else
                    config.setGradientBackground(tab3ErrorText, config.gradientColorStart, config.gradientColorEnd);

                tab3ErrorText.setTypeface(config.appFont);
                tab3Refresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeLayoutAudios);
                tab3Refresh.setOnRefreshListener(this);
                tab3Progress = (CircularProgress) root.findViewById(R.id.circularLoadingMedia);
                tab3Progress.setVisibility(View.GONE);
                config.setRefreshColors(tab3Refresh);
                if (tab3Adapter != null)
                    tab3Adapter.notifyDataSetChanged();

                tab3Grid = (JazzyGridView) root.findViewById(R.id.jazzyGridViewAudios);

                if (!config.isTabletScreen())
                    tab3Grid.setNumColumns(2);
                tab3Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab3Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab3Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab3Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab3Grid.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                // Unlike tabs 0 to 2, this grid is not stored in config.
                tab3Grid.setTransitionEffect(config.listEffect);


                // Built over config.tab3Posts, the list loadTab3Posts fills.
                tab3Adapter = new SongListAdapter(config.tab3Posts);
                if (tab3Adapter != null)
                    tab3Adapter.notifyDataSetChanged();
                tab3Grid.setAdapter(tab3Adapter);

                if (savedInstanceState != null) {
                    transitionEffect = savedInstanceState.getInt("transition_effect", 8);
                    setTransitionEffect(transitionEffect);
                }
                // The end flag and page number are reset before the loader starts, so a rebuilt
                // page 3 loads again from page 1.
                tab3EndReached = false;
                tab3Loader = new Category158Loader();
                tab3Loader.setAdapter(tab3Adapter);
                tab3Loader.setHideAnimation(slideOutAnimation);
                tab3Loader.setShowAnimation(slideInAnimation);
                tab3Loader.setEmptyText(tab3ErrorText);
                tab3Loader.setEmptyLayout(tab3MsgZone);
                tab3Loader.setResponseData(tab3Response);
                tab3PageNumber = 1;
                tab3Loader.setSwipeLayout(tab3Refresh);
                tab3Loader.setProgressView(tab3Progress);
                tab3Loader.start();
                break;

            case 4:
                // Page 4 is built like the others, with an AudioAdapter and a PostsLoader.
                root = (ViewGroup) inflater.inflate(R.layout.audioslist, null);
                tab4Items = new ArrayList();
                tab4Extras = new ArrayList();
                tab4ErrorText = (TextView) root.findViewById(R.id.errorMSGAudios);
                tab4ErrorText.setTextColor(config.textColor);
                tab4MsgZone = (LinearLayout) root.findViewById(R.id.msgZoneAudios);

                if (config.themeGradientMode.equals("noshow"))
                    tab4ErrorText.setBackgroundColor(config.themeColor);
                else
                    config.setGradientBackground(tab4ErrorText, config.gradientColorStart, config.gradientColorEnd);

                tab4ErrorText.setTypeface(config.appFont);
                tab4Refresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeLayoutAudios);
                tab4Refresh.setOnRefreshListener(this);
                tab4Progress = (CircularProgress) root.findViewById(R.id.circularLoadingMedia);
                tab4Progress.setVisibility(View.GONE);
                config.setRefreshColors(tab4Refresh);
                if (tab4Adapter != null)
                    tab4Adapter.notifyDataSetChanged();

                tab4Grid = (JazzyGridView) root.findViewById(R.id.jazzyGridViewAudios);

                if (!config.isTabletScreen())
                    tab4Grid.setNumColumns(2);

                tab4Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab4Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab4Grid.setFastScrollEnabled(config.fastScrollEnabled);
                tab4Grid.setFastScrollAlwaysVisible(config.fastScrollEnabled);
                tab4Grid.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                tab4Grid.setTransitionEffect(config.listEffect);

                // Built over config.tab4Posts, the list loadTab4Posts fills.
                tab4Adapter = new AudioAdapter(config.tab4Posts);
                if (tab4Adapter != null)
                    tab4Adapter.notifyDataSetChanged();
                tab4Grid.setAdapter(tab4Adapter);
                if (savedInstanceState != null) {
                    transitionEffect = savedInstanceState.getInt("transition_effect", 8);
                    setTransitionEffect(transitionEffect);
                }
                // The end flag and page number are reset before the loader starts, so a rebuilt
                // page 4 loads again from page 1.
                tab4EndReached = false;
                tab4Loader = new PostsLoader();
                tab4Loader.setAdapter(tab4Adapter);
                tab4Loader.setHideAnimation(slideOutAnimation);
                tab4Loader.setShowAnimation(slideInAnimation);
                tab4Loader.setEmptyText(tab4ErrorText);
                tab4Loader.setEmptyLayout(tab4MsgZone);
                // PostsLoader takes the response through setResult and the swipe layout through
                // setRefreshLayout, instead of setResponseData and setSwipeLayout.
                tab4Loader.setResult(tab4Response);
                tab4PageNumber = 1;
                tab4Loader.setRefreshLayout(tab4Refresh);
                tab4Loader.setProgressView(tab4Progress);
                tab4Loader.start();
                break;
        }
        return root;
    }

    /**
     * Repeats the loader setup from onCreateView for the page the pager shows, reusing the views
     * and adapter already stored. The tab comes from the pager's current item, not from this
     * fragment's position, and a current item outside 0 to 4 starts nothing.
     */
    @Override
    public void onRefresh() {
        switch (SwipeyActivity.viewPager.getCurrentItem()) {
            case 0:
                // Clearing the end flag lets a tab that had reached its end load again from page
                // 1.
                tab0EndReached = false;
                tab0Loader = new Category7810Loader();
                tab0Loader.setAdapter(tab0Adapter);
                tab0Loader.setHideAnimation(slideOutAnimation);
                tab0Loader.setShowAnimation(slideInAnimation);
                tab0Loader.setEmptyText(tab0ErrorText);
                tab0Loader.setEmptyLayout(tab0MsgZone);
                tab0Loader.setResponseData(tab0Response);
                // The page number goes back to 1 before start, so the refresh loads the first page
                // again.
                tab0PageNumber = 1;
                tab0Loader.setSwipeLayout(tab0Refresh);
                tab0Loader.setProgressView(tab0Progress);
                tab0Loader.start();
                break;

            case 1:
                // Here the end flag is reset after the setters rather than first; it is still set
                // before start.
                tab1Loader = new CategoryPostsLoader();
                tab1Loader.setAdapter(tab1Adapter);
                tab1Loader.setHideAnimation(slideOutAnimation);
                tab1Loader.setShowAnimation(slideInAnimation);
                tab1Loader.setEmptyText(tab1ErrorText);
                tab1Loader.setEmptyLayout(tab1MsgZone);
                tab1Loader.setResponseData(tab1Response);
                tab1PageNumber = 1;
                tab1Loader.setSwipeLayout(tab1Refresh);
                tab1Loader.setProgressView(tab1Progress);
                // Only a tab 1 refresh clears config.lastSearchText, so the reload does not keep
                // the last search text.
                config.lastSearchText = "";
                tab1EndReached = false;
                tab1Loader.start();
                break;

            case 2:
                // Same setup as in onCreateView for tab 2, with the end flag cleared first.
                tab2EndReached = false;
                tab2Loader = new CatSettingsLoader();
                tab2Loader.setAdapter(tab2Adapter);
                tab2Loader.setHideAnimation(slideOutAnimation);
                tab2Loader.setShowAnimation(slideInAnimation);
                tab2Loader.setEmptyText(tab2ErrorText);
                tab2Loader.setEmptyLayout(tab2MsgZone);
                tab2Loader.setResponseData(tab2Response);
                // tab2PageNumber goes back to 1 before start, so the refresh loads the first page
                // again.
                tab2PageNumber = 1;
                tab2Loader.setSwipeLayout(tab2Refresh);
                tab2Loader.setProgressView(tab2Progress);
                tab2Loader.start();
                break;

            case 3:
                // Same setup as in onCreateView for tab 3, with the end flag cleared first.
                tab3EndReached = false;
                tab3Loader = new Category158Loader();
                tab3Loader.setAdapter(tab3Adapter);
                tab3Loader.setHideAnimation(slideOutAnimation);
                tab3Loader.setShowAnimation(slideInAnimation);
                tab3Loader.setEmptyText(tab3ErrorText);
                tab3Loader.setEmptyLayout(tab3MsgZone);
                tab3Loader.setResponseData(tab3Response);
                // tab3PageNumber goes back to 1 before start, so the refresh loads the first page
                // again.
                tab3PageNumber = 1;
                tab3Loader.setSwipeLayout(tab3Refresh);
                tab3Loader.setProgressView(tab3Progress);
                tab3Loader.start();
                break;

            case 4:
                // Tab 4 keeps its own setter names here too: setResult for the response and
                // setRefreshLayout for the swipe layout.
                tab4EndReached = false;
                tab4Loader = new PostsLoader();
                tab4Loader.setAdapter(tab4Adapter);
                tab4Loader.setHideAnimation(slideOutAnimation);
                tab4Loader.setShowAnimation(slideInAnimation);
                tab4Loader.setEmptyText(tab4ErrorText);
                tab4Loader.setEmptyLayout(tab4MsgZone);
                tab4Loader.setResult(tab4Response);
                // tab4PageNumber goes back to 1 before start, so the refresh loads the first page
                // again.
                tab4PageNumber = 1;
                tab4Loader.setRefreshLayout(tab4Refresh);
                tab4Loader.setProgressView(tab4Progress);
                tab4Loader.start();
                break;
        }
    }
}
