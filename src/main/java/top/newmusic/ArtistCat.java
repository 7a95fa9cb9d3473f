/*
 * Shows a grid of artists for one category, read from the catid extra, and starts a background
 * thread with CategoryFetchRunnable to load them. handleResponse turns a JSON array response into
 * CategorySetting items added to config.artists, which the grid's adapter wraps. When parsing
 * fails it shows an error message, a toast or nothing, depending on whether the page was the first
 * one and on the response text. The views, adapter and noMoreItems flag are static so the static
 * handleResponse can reach them, which means onCreate must have run before any response is
 * handled. A search button opens a themed dialog, and swipe-to-refresh reloads the same category.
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

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that the swipe layout, registered in
 * onCreate, calls onRefresh on a pull gesture.
 */
public class ArtistCat extends allactivity implements SwipeRefreshLayout.OnRefreshListener {
    public static String artistsJson;
    /**
     * This field is static and is replaced on every onCreate, so once a second instance is
     * created, handleResponse updates only the newest grid's adapter.
     */
    public static ArrayAdapter adapter;
    /**
     * Set by handleResponse. It becomes true after a null response or the text nomoreexist, and
     * false after any other failure. A successful parse leaves it unchanged.
     */
    public static boolean noMoreItems = false;
    static ArrayList items;
    static ArrayList pendingItems;
    static LinearLayout messageZone;
    static TextView errorText;
    static JazzyGridView gridView;
    static CircularProgress progressBar;
    static Animation messageAnimation;
    static SwipeRefreshLayout swipeRefresh;
    ImageView searchButton;
    ImageView backButton;
    /**
     * The default of 8 is also the fallback when the saved state lacks transition_effect.
     */
    private int transitionEffect = 8;
    String categoryId = "";

    private void setTransitionEffect(int effect) {
        this.transitionEffect = effect;
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same close path, with its fade transition.
        closeActivity();
    }

    public void closeActivity() {
        finish();
        // The fade pair is applied through config.currentActivity, not through this instance,
        // after finish() has been requested.
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.searchpage);

        Bundle extras = getIntent().getExtras();
        // catid is read only when extras exist and contain the key. Otherwise categoryId keeps its
        // initial value, which is still passed to fetchArtists.
        if (!(extras == null || !extras.containsKey("catid"))) {
            this.categoryId = extras.getString("catid");
        }
        items = new ArrayList();
        pendingItems = new ArrayList();


        //Init MessageZone
        messageZone = (LinearLayout) findViewById(R.id.msgZoneAudiosSP);
        errorText = (TextView) findViewById(R.id.errorMSGAudiosSP);
        errorText.setTextColor(config.textColor);
        // Theme rule used throughout this class: a gradient mode of noshow means a flat
        // themeColor, and any other value means a gradient from gradientColorStart to
        // gradientColorEnd.
        if (config.themeGradientMode.equals("noshow")) {
            errorText.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(errorText, config.gradientColorStart, config.gradientColorEnd);
        }
        errorText.setTypeface(config.appFont);


        // Swipe to Refresh
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutAudiosSP);
        swipeRefresh.setOnRefreshListener(this);
        progressBar = (CircularProgress) findViewById(R.id.circularLoadingMediaSP);
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        config.setRefreshColors(swipeRefresh);
        // adapter is static, so at this point it may still be the one left by an earlier instance.
        // It is notified before being replaced below.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // GridView
        gridView = (JazzyGridView) findViewById(R.id.jazzyGridViewAudiosSP);
        // Phones get two columns. On tablets the column count set by the layout stays.
        if (!config.isTabletScreen())
            gridView.setNumColumns(2);

        gridView.setFastScrollEnabled(config.fastScrollEnabled);
        gridView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        gridView.setFastScrollEnabled(config.fastScrollEnabled);
        gridView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        gridView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


        gridView.setTransitionEffect(config.listEffect);

        // handleResponse appends to config.artists, so the adapter must wrap this same list.
        // Assigning a new list to config.artists later would detach it from the grid.
        config.artists = new ArrayList();
        adapter = new ArtistGridAdapter(config.artists);

        if (adapter != null)
            adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);


        if (bundle != null) {
            // Restores the saved effect. setTransitionEffect only stores it again; the grid's
            // effect was already taken from config.listEffect.
            this.transitionEffect = bundle.getInt("transition_effect", 8);
            setTransitionEffect(this.transitionEffect);
        }

        // The fetch starts only after the adapter and the static message views exist, because
        // handleResponse uses them.
        fetchArtists(this.categoryId);

        //Search
        this.searchButton = (ImageView) findViewById(R.id.btnsearchpage);
        this.searchButton.setOnClickListener(new ArtistCatSearchClickListener(this));


        //Back
        this.backButton = (ImageView) findViewById(R.id.BackToMusicLiSP);
        this.backButton.setOnClickListener(new ArtistCatBackClickListener(this));
    }


    /**
     * A new Dialog is built on every call. isDarkBackground is unboxed at the light/dark check, so
     * passing null throws NullPointerException.
     */
    void showSearchDialog(Boolean isDarkBackground) {
        final Dialog searchDialog = new Dialog(this);
        searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        searchDialog.setContentView(R.layout.search);

        final EditText searchBox = (EditText) searchDialog.findViewById(R.id.edtSearchbox);
        searchBox.setTypeface(config.appFont);
        searchBox.requestFocus();
        // After requestFocus, this posts ArtistCatKeyboardRunnable to run 200 ms later on the
        // search box's queue.
        searchBox.postDelayed(new ArtistCatKeyboardRunnable(this, searchBox), 200);

        Button searchButton = (Button) searchDialog.findViewById(R.id.btnSearch);
        searchButton.setTypeface(config.appFont);
        if (config.themeGradientMode.equals("noshow")) {
            searchButton.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(searchButton, config.gradientColorStart, config.gradientColorEnd);
        }
        searchButton.setTextColor(config.textColor);

        searchButton.setOnClickListener(new SearchDialogClickListener(this,searchBox,searchDialog));

        Button cancelButton = (Button) searchDialog.findViewById(R.id.btnCancel);
        cancelButton.setTypeface(config.appFont);
        if (config.themeGradientMode.equals("noshow")) {
            cancelButton.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(cancelButton, config.gradientColorStart, config.gradientColorEnd);
        }
        cancelButton.setTextColor(config.textColor);

        cancelButton.setOnClickListener(new DialogCancelListener(this,searchDialog));

        LinearLayout allZone = (LinearLayout) searchDialog.findViewById(R.id.allsearchzone);

        // Light mode uses a white panel, black text and the searchinput background. Dark mode uses
        // black, white and searchinputwhite instead.
        if (!isDarkBackground) {
            allZone.setBackgroundColor(config.whiteColor);
            searchBox.setTextColor(config.blackColor);
            searchBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinput));
        } else {
            allZone.setBackgroundColor(config.blackColor);
            searchBox.setTextColor(config.whiteColor);
            searchBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinputwhite));
        }

        LinearLayout optionsTitleZone = (LinearLayout) searchDialog.findViewById(R.id.optionstitle);

        if (config.themeGradientMode.equals("noshow")) {
            optionsTitleZone.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(optionsTitleZone, config.gradientColorStart, config.gradientColorEnd);
        }

        TextView searchOptionsMain = (TextView) searchDialog.findViewById(R.id.Otitle);
        searchOptionsMain.setTextColor(config.textColor);
        searchOptionsMain.setTypeface(config.appFont);

        ImageView dismissSearch = (ImageView) searchDialog.findViewById(R.id.dismiss);

        // Only the exact value white picks the close icon. Every other value gets closeblack.
        if (config.iconBlackWhite.equals("white")) {
            dismissSearch.setImageResource(R.drawable.close);
        } else {
            dismissSearch.setImageResource(R.drawable.closeblack);
        }

        dismissSearch.setOnClickListener(new DialogDismissListener(this,searchDialog));


        // The show listener is set before show() so that it fires for this first display.
        searchDialog.setOnShowListener(new KeyboardOnShowListener(this,searchBox));
        // Show dialog
        searchDialog.show();
    }

    // Lets listeners outside this class open the search dialog
    static void openSearchDialog(ArtistCat activity, Boolean isDarkBackground) {
        activity.showSearchDialog(isDarkBackground);
    }

    /**
     * Returns at once. Each call creates and starts its own thread running CategoryFetchRunnable
     * for catId, and the caller does not wait for the result.
     */
    public static void fetchArtists(String catId){
        // Run my category in new thread
        Thread artistsThread = new Thread(new CategoryFetchRunnable(catId));
        artistsThread.start();
    }

    /**
     * Updates the adapter and views, so it must run on the UI thread. A null response sets
     * noMoreItems and leaves the list unchanged. With isExtra false the previous contents are
     * cleared first; with true the new items are appended.
     */
    public static void handleResponse(String response, boolean isExtra, boolean isSearch) {
        if (response != null) {
            if (isExtra == false) {
                // This clearing happens before the try block, so a first-page response that then
                // fails to parse still leaves the grid empty.
                adapter.clear();
                config.artistsJson = new JSONArray();
            }
            try {
                // Any text that is not a JSON array, such as nomoreexist, throws JSONException
                // here and is sorted out in the catch block.
                config.artistsPageJson = new JSONArray(response);
                JSONObject artistJson;
                CategorySetting item;
                for (int i = 0; i < config.artistsPageJson.length(); i++) {
                    // Each element is stored as text in config.artistsJson before it is parsed as
                    // an object that needs id, title and thumbnail. A missing key throws mid-loop
                    // and skips notifyDataSetChanged. For example, on a three-element page whose
                    // second element lacks thumbnail, artistsJson gains two entries and
                    // config.artists one before the catch block runs.
                    config.artistsJson.put(config.artistsPageJson.getString(i));
                    artistJson = new JSONObject(config.artistsPageJson.getString(i));
                    item = new CategorySetting();
                    item.categoryId = artistJson.getString("id");
                    item.title = artistJson.getString("title");
                    item.thumbnail = artistJson.getString("thumbnail");
                    config.artists.add(item);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // First-page failures are shown in the message zone. Later-page failures lead to a
                // toast or to nothing.
                if (isExtra == false) {
                    // With the network down, the offline message wins even when the text was
                    // nomoreexist.
                    if (config.isNetworkConnected()) {
                        if (response.equals("nomoreexist")) {
                            errorText.setText(config.appContext.getString(R.string.CurrentlyNoExistAnyContentForShow));
                            messageZone.setVisibility(View.VISIBLE);
                            messageZone.setAnimation(messageAnimation);
                            noMoreItems = true;
                        } else {
                            // The message is the connection-problem string and the refresh hint,
                            // joined by a newline.
                            errorText.setText(new StringBuilder(String.valueOf(config.appContext.getString(R.string.SomeProbleminconnection))).append("\n").append(config.appContext.getString(R.string.PleaseRefreshList)).toString());
                            messageZone.setVisibility(View.VISIBLE);
                            messageZone.setAnimation(messageAnimation);
                            noMoreItems = false;
                        }
                    } else {
                        errorText.setText(config.appContext.getString(R.string.offlineerror));
                        messageZone.setVisibility(View.VISIBLE);
                        messageZone.setAnimation(messageAnimation);
                        noMoreItems = false;
                    }
                } else if (response.equals("nomoreexist")) {
                    noMoreItems = true;
                } else {
                    ToastHelper.show(config.appContext, new StringBuilder(String.valueOf(config.appContext.getString(R.string.SomeProbleminconnection))).append("\n").append(config.appContext.getString(R.string.PleaseRefreshList)).toString(), true);
                    noMoreItems = false;
                }
                e.printStackTrace();
            }
        } else {
            // Unlike nomoreexist on a first page, a null response shows no message.
            noMoreItems = true;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the category read from catid in onCreate.
        fetchArtists(this.categoryId);
    }

}
