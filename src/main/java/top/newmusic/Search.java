/*
 * Shows the posts of one category, or the results of a keyword search, in a grid backed by
 * config.searchResults. onCreate builds the views, picks the mode from the intent, resets the
 * paging state and starts a background load. The static parseResults turns a JSON array string
 * into CommentItem rows and then updates the adapter or shows an error. Views, the adapter and the
 * paging flags live in static fields, so onCreate must run before parseResults touches adapter,
 * errorText or messageZone. Pull-to-refresh and the first load both go through fetchResults.
 */
package top.newmusic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyGridView;

public class Search extends allactivity implements SwipeRefreshLayout.OnRefreshListener {
    //Property Search Page
    static SwipeRefreshLayout swipeLayout;
    public static String resultsJson;
    //Property Search Page
    static CircularProgress progressBar;
    public static ArrayAdapter adapter;
    static ArrayList<CommentItem> items, pendingItems;
    static LinearLayout messageZone;
    static TextView errorText;
    static JazzyGridView gridView;
    static Animation listAnimation;
    /**
     * Starts at 1 and is set back to 1 on each onCreate. In this class, parseResults only ever
     * decrements it, and only on a null body.
     */
    static Integer pageNumber = 1;
    //Property Search Page
    public static boolean noMoreResults = false;
    //Property Search Page
    static String currentCategory = "";
    ImageView searchButton, backButton;
    private int transitionEffect = 8;
    String keyword = "";
    String categoryId = "";

    /**
     * finish is called before overridePendingTransition because the transition applies to the
     * finish just requested. The call goes to config.currentActivity, so the fade applies to
     * whichever activity that field holds.
     */
    public void closeWithAnimation() {
        finish();
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.searchpage);
        //Check intent to get category id
        Bundle extras = getIntent().getExtras();
        // Both extras are read only when catid is present. With no extras, categoryId stays empty
        // and the category branch below runs with an empty currentCategory.
        if (extras != null) {
            if (extras.containsKey("catid")) {
                categoryId = extras.getString("catid");
                keyword = extras.getString("keyword");
            }
        }
        items = new ArrayList<CommentItem>();
        pendingItems = new ArrayList<CommentItem>();
        messageZone = (LinearLayout) findViewById(R.id.msgZoneAudiosSP);
        errorText = (TextView) findViewById(R.id.errorMSGAudiosSP);
        errorText.setTextColor(config.textColor);
        if (config.themeGradientMode.equals("noshow")) {
            errorText.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(errorText, config.gradientColorStart, config.gradientColorEnd);
        }
        errorText.setTypeface(config.appFont);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutAudiosSP);
        swipeLayout.setOnRefreshListener(this);
        progressBar = (CircularProgress) findViewById(R.id.circularLoadingMediaSP);
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        config.setRefreshColors(swipeLayout);
        // adapter is static, so here it can still be the adapter of an earlier Search instance. It
        // is notified now and replaced a few lines below.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        gridView = (JazzyGridView) findViewById(R.id.jazzyGridViewAudiosSP);
        // Phones get two columns; tablets keep the column count set in the layout.
        if (!config.isTabletScreen()) {
            gridView.setNumColumns(2);
        }
        gridView.setFastScrollEnabled(config.fastScrollEnabled);
        gridView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        gridView.setFastScrollEnabled(config.fastScrollEnabled);
        gridView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        gridView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        gridView.setTransitionEffect(config.listEffect);
        // A new results list is created on every onCreate and the new adapter is built over it, so
        // rows from an earlier Search do not carry into this grid.
        config.searchResults = new ArrayList<CommentItem>();
        adapter = new SearchAudioAdapter(config.searchResults);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        gridView.setAdapter(adapter);
        // Only a restored state supplies transition_effect, and 8 is used when that key is absent.
        if (savedInstanceState != null) {
            transitionEffect = savedInstanceState.getInt("transition_effect", 8);
            applyTransitionEffect(transitionEffect);
        }
        // A catid containing search selects keyword mode. The keyword's spaces become plus signs,
        // so new songs becomes new+songs, and currentCategory is cleared. This branch needs the
        // keyword extra as well, since replace is called on it. Any other id becomes
        // currentCategory with an empty filter. Both branches reset noMoreResults and pageNumber
        // before calling fetchResults, so loading starts from page 1.
        if (categoryId.contains("search")) {
            currentCategory = "";
            noMoreResults = false;
            pageNumber = 1;
            config.categoryFilterValue = keyword.replace(" ", "+");
            fetchResults();
        } else {
            currentCategory = categoryId;
            noMoreResults = false;
            pageNumber = 1;
            config.categoryFilterValue = "";
            fetchResults();
        }
        searchButton = (ImageView) findViewById(R.id.btnsearchpage);
        searchButton.setOnClickListener(new SearchFilterClickListener(Search.this));
        backButton = (ImageView) findViewById(R.id.BackToMusicLiSP);
        backButton.setOnClickListener(new SearchBackClickListener(Search.this));
    }

    private void applyTransitionEffect(int effect) {
        transitionEffect = effect;
    }

    void showSearchDialog(Boolean isDarkTheme) {
        final Dialog dialog = new Dialog(Search.this);
        // Android requires requestFeature to be called before setContentView on the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.search);
        EditText searchbox = (EditText) dialog.findViewById(R.id.edtSearchbox);
        searchbox.setTypeface(config.appFont);
        searchbox.requestFocus();
        // Because this method runs on the UI thread, the posted runnable cannot run before
        // dialog.show() below, and runs 200 ms later at the earliest. The same searchbox is also
        // handed to the OnShowListener.
        searchbox.postDelayed(new SearchKeyboardRunnable(Search.this, searchbox), 200);
        Button searchButton = (Button) dialog.findViewById(R.id.btnSearch);
        searchButton.setTypeface(config.appFont);
        // The buttons and the title bar follow one theme rule: mode noshow paints a flat
        // config.themeColor, and any other mode paints a gradient between the two config gradient
        // colors.
        if (config.themeGradientMode.equals("noshow")) {
            searchButton.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(searchButton, config.gradientColorStart, config.gradientColorEnd);
        }
        searchButton.setTextColor(config.textColor);
        searchButton.setOnClickListener(new SearchConfirmClickListener(Search.this, searchbox, dialog));
        Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
        cancelButton.setTypeface(config.appFont);
        if (config.themeGradientMode.equals("noshow")) {
            cancelButton.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(cancelButton, config.gradientColorStart, config.gradientColorEnd);
        }
        cancelButton.setTextColor(config.textColor);
        cancelButton.setOnClickListener(new SearchCancelClickListener(Search.this, dialog));
        LinearLayout searchZone = (LinearLayout) dialog.findViewById(R.id.allsearchzone);
        // When isDarkTheme is false, the dialog gets a white zone, black text and the searchinput
        // drawable. When it is true, the two colors swap and searchinputwhite is used.
        if (!isDarkTheme) {
            searchZone.setBackgroundColor(config.whiteColor);
            searchbox.setTextColor(config.blackColor);
            searchbox.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinput));
        } else {
            searchZone.setBackgroundColor(config.blackColor);
            searchbox.setTextColor(config.whiteColor);
            searchbox.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinputwhite));
        }
        LinearLayout titleZone = (LinearLayout) dialog.findViewById(R.id.optionstitle);
        if (config.themeGradientMode.equals("noshow")) {
            titleZone.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(titleZone, config.gradientColorStart, config.gradientColorEnd);
        }
        TextView titleText = (TextView) dialog.findViewById(R.id.Otitle);
        titleText.setTextColor(config.textColor);
        titleText.setTypeface(config.appFont);
        ImageView dismiss = (ImageView) dialog.findViewById(R.id.dismiss);
        // Only the exact value white picks the white close icon; any other value falls back to the
        // black one.
        if (config.iconBlackWhite.equals("white")) {
            dismiss.setImageResource(R.drawable.close);
        } else {
            dismiss.setImageResource(R.drawable.closeblack);
        }
        dismiss.setOnClickListener(new DialogCancelClickListener(Search.this, dialog));
        dialog.setOnShowListener(new ShowKeyboardOnShowListener(Search.this, searchbox));
        dialog.show();
    }

    /**
     * With isSilent false, the list is replaced: the adapter and config.searchResultsJson are
     * cleared first. With isSilent true, a further page is appended and failures are reported by
     * toast instead of the message zone. A null body sets noMoreResults and steps pageNumber back
     * by one, for example from 3 to 2.
     */
    public static void parseResults(String postsJson, boolean isSilent, boolean isReload) {
        if (postsJson != null) {
            if (!isSilent) {
                adapter.clear();
                config.searchResultsJson = new JSONArray();
            }
            try {
                // A body that is not a JSON array, such as the literal nomoreexist, throws here
                // before any row is added and goes straight to the catch block.
                config.searchPageJson = new JSONArray(postsJson);
                for (int i = 0; i < config.searchPageJson.length(); i++) {
                    // Each element's raw string goes into searchResultsJson before it is parsed.
                    // An element that then fails stays there but has no row in searchResults.
                    config.searchResultsJson.put(config.searchPageJson.getString(i));
                    JSONObject postJson = new JSONObject(config.searchPageJson.getString(i));
                    CommentItem item = new CommentItem();
                    // Every key is required. A missing key throws, ends the loop, and keeps the
                    // items already added, which the catch block shows.
                    item.id = postJson.getString("id");
                    item.title = postJson.getString("title");
                    item.thumbnail = postJson.getString("thumbnail");
                    item.countComments = postJson.getString("countcomments");
                    item.timeAgo = postJson.getString("timeago");
                    item.categoryName = postJson.getString("categoryname");
                    item.authorName = postJson.getString("authorname");
                    item.postContent = postJson.getString("postcontent");
                    item.album320kbUrls = postJson.getString("album320kbsurls");
                    item.album128kbUrls = postJson.getString("album128kbsurls");
                    item.album64kbUrls = postJson.getString("album64kbsurls");
                    item.album32kbUrls = postJson.getString("album32kbsurls");
                    item.url480px = postJson.getString("480pxurl");
                    item.url1080px = postJson.getString("1080pxurl");
                    item.albumTitlesEn = postJson.getString("albumtitlesen");
                    item.albumTitlesFa = postJson.getString("albumtitlesfa");
                    item.artistsEn = postJson.getString("artistsen");
                    item.artistsFa = postJson.getString("artistsfa");
                    item.albumRuntimes = postJson.getString("albumruntimes");
                    item.archiveAlbumUrl = postJson.getString("archivealbumurl");
                    // Android's org.json getInt and getBoolean also accept string values such as
                    // "12" or "true". A value that cannot be converted throws, the same as a
                    // missing key.
                    item.postLikeCount = postJson.getInt("postlikecount");
                    item.postLikeStatus = postJson.getBoolean("postlikestatus");
                    item.postViewsCount = postJson.getString("postviewscount");
                    config.searchResults.add(item);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // After the notify, the message depends on isSilent, whether the network is
                // connected and whether the body was nomoreexist.
                adapter.notifyDataSetChanged();
                if (!isSilent) {
                    // Only nomoreexist sets noMoreResults to true; connection problems and offline
                    // errors leave it false.
                    if (config.isNetworkConnected()) {
                        if (!postsJson.equals("nomoreexist")) {
                            Search.errorText.setText(config.appContext.getString(R.string.SomeProbleminconnection) + "\n" + config.appContext.getString(R.string.PleaseRefreshList));
                            messageZone.setVisibility(View.VISIBLE);
                            messageZone.setAnimation(listAnimation);
                            noMoreResults = false;
                        } else {
                            Search.errorText.setText(config.appContext.getString(R.string.CurrentlyNoExistAnyContentForShow));
                            messageZone.setVisibility(View.VISIBLE);
                            messageZone.setAnimation(listAnimation);
                            noMoreResults = true;
                        }
                    } else {
                        errorText.setText(config.appContext.getString(R.string.offlineerror));
                        messageZone.setVisibility(View.VISIBLE);
                        messageZone.setAnimation(listAnimation);
                        noMoreResults = false;
                    }
                } else {
                    // In silent mode, nomoreexist only sets the flag and shows no toast, while any
                    // other failure shows a toast.
                    if (!postsJson.equals("nomoreexist")) {
                        ToastHelper.show(config.appContext, config.appContext.getString(R.string.SomeProbleminconnection) + "\n" + config.appContext.getString(R.string.PleaseRefreshList), true);
                        noMoreResults = false;
                    } else {
                        noMoreResults = true;
                    }
                }
                e.printStackTrace();
            }
        } else {
            noMoreResults = true;
            pageNumber = pageNumber - 1;
        }
    }

    public static void refreshResults() {
        // refreshResults starts a thread running LoadPostsTask, whereas fetchResults below runs
        // ReloadPostsTask. Each call starts a new thread.
        new Thread(new LoadPostsTask()).start();
    }

    public static void fetchResults() {
        new Thread(new ReloadPostsTask()).start();
    }

    /**
     * A pull on the swipe layout calls fetchResults, the same load that onCreate starts.
     */
    @Override
    public void onRefresh() {
        fetchResults();
    }
}
