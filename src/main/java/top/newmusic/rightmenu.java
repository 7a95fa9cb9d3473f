/*
 * Activity with a swipe-refreshable list of categories. onCreate stores its views in static
 * fields, builds a CategoryAdapter over config.menuCategories, and starts a CategoriesLoadThread
 * with pendingQuery; each pull-to-refresh starts a new loader. The static loadCategories fills the
 * list from a JSON array string and caches that string in shared preferences. showSearchDialog and
 * showFilterDialog build themed dialogs whose buttons pass their work to separate listener
 * classes. Because the view fields are static, static methods reach the views of the most recently
 * created instance.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyListView;

public class rightmenu extends FragmentActivity implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{
    JazzyListView categoriesList;
    int scrollOffset = 0;

    /**
     * Static, so static methods can use it without an instance. Each onCreate overwrites it with
     * the newest activity's view.
     */
    static LinearLayout actionBar;

    static ImageView searchButton, filterButton;

    static TextView titleText;

    public static String currentQuery;

    static ArrayList itemList, selectionList;
    public static ArrayAdapter categoriesAdapter;

    boolean isLoading = false;

    boolean isSearching = false;

    /**
     * Started once in onCreate. onRefresh replaces it with a new instance instead of starting this
     * one again.
     */
    CategoriesLoadThread loader = new CategoriesLoadThread();

    Boolean hasResults = false;

    public Boolean darkTheme = false;

    Boolean postFilterEnabled = false;

    public static boolean isRefreshing = false;

    static LinearLayout catchZone;

    static Integer sortMode = 1;

    static Animation fadeInAnimation;
    static Animation fadeOutAnimation;

    static TextView headerText;

    int retryCount = 0;

    Boolean fromCache = false;

    private SwipeRefreshLayout swipeLayout;

    /**
     * Given to every loader as its categories input. This class reads it but never assigns it.
     */
    public static String pendingQuery;

    /**
     * Builds a dialog with a search box, send and cancel buttons and a dismiss icon. Buttons and
     * the title bar use the solid theme color when config.themeGradientMode is "noshow", otherwise
     * the configured gradient. darkStyle false gives a white panel with black text; true gives the
     * reverse.
     */
    void showSearchDialog(Boolean darkStyle)
    {
        final Dialog searchDialog = new Dialog(rightmenu.this);
        searchDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        searchDialog.setContentView(R.layout.search);
        final EditText searchBox = (EditText)searchDialog.findViewById(R.id.edtSearchbox);

        searchBox.setTypeface(config.appFont);

        // Focus is taken at once, but the keyboard request waits 200 ms through ShowInputRunnable.
        // The dialog's show listener, set at the end, also receives the box to raise the keyboard.
        searchBox.requestFocus();
        searchBox.postDelayed(new ShowInputRunnable(rightmenu.this, searchBox), 200);


        Button btnSend = (Button)searchDialog.findViewById(R.id.btnSearch);
        btnSend.setTypeface(config.appFont);
        if(config.themeGradientMode.equals("noshow"))
            btnSend.setBackgroundColor(config.themeColor);
        else
            config.setGradientBackground(btnSend, config.gradientColorStart, config.gradientColorEnd);
        btnSend.setTextColor(config.textColor);
        // The listener receives both the box and the dialog, so it can read the query and close
        // the dialog itself.
        btnSend.setOnClickListener(new SearchSubmitListener(rightmenu.this, searchBox, searchDialog));
        Button btnCancel = (Button)searchDialog.findViewById(R.id.btnCancel);
        btnCancel.setTypeface(config.appFont);
        if(config.themeGradientMode.equals("noshow"))
            btnCancel.setBackgroundColor(config.themeColor);
        else
            config.setGradientBackground(btnCancel, config.gradientColorStart, config.gradientColorEnd);
        btnCancel.setTextColor(config.textColor);
        btnCancel.setOnClickListener(new RightMenuSearchCancelListener(rightmenu.this, searchDialog));

        LinearLayout searchBG = (LinearLayout)searchDialog.findViewById(R.id.allsearchzone);

        if(darkStyle == false)
        {
            searchBG.setBackgroundColor(config.whiteColor);
            searchBox.setTextColor(config.blackColor);
            searchBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinput));
        }
        else
        {
            searchBG.setBackgroundColor(config.blackColor);
            searchBox.setTextColor(config.whiteColor);
            searchBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinputwhite));
        }

        LinearLayout optionsTitle = (LinearLayout)searchDialog.findViewById(R.id.optionstitle);

        if(config.themeGradientMode.equals("noshow"))
            optionsTitle.setBackgroundColor(config.themeColor);
        else
            config.setGradientBackground(optionsTitle, config.gradientColorStart, config.gradientColorEnd);

        TextView txtTitle = (TextView)searchDialog.findViewById(R.id.Otitle);
        txtTitle.setTextColor(config.textColor);
        txtTitle.setTypeface(config.appFont);
        ImageView btnDismiss = (ImageView)searchDialog.findViewById(R.id.dismiss);

        // An iconBlackWhite value of "white" picks the light close icon; any other value picks the
        // black one.
        if(config.iconBlackWhite.equals("white"))
            btnDismiss.setImageResource(R.drawable.close);
        else
            btnDismiss.setImageResource(R.drawable.closeblack);

        btnDismiss.setOnClickListener(new CloseMenuDialogListener(rightmenu.this, searchDialog));

        searchDialog.setOnShowListener(new ShowSearchKeyboardListener(rightmenu.this, searchBox));

        searchDialog.show();
    }

    /**
     * Null input does nothing: nothing is cached and the adapter is unchanged. Otherwise the raw
     * string is saved first, so it stays stored even when parsing fails later.
     */
    public static void loadCategories(String categoriesJson)
    {
        if(categoriesJson != null)
        {
            //cache add categories
            SharedPreferences.Editor editor = config.preferences.edit();
            editor.putString("LAST_CATEGORIES_LIST", categoriesJson);
            // commit writes synchronously, so the string is stored before the list is rebuilt.
            editor.commit();

            // The rows are cleared before any are added, so the two fixed rows, Bookmarks and then
            // All categories, always come first.
            categoriesAdapter.clear();

            // Rebuilt from scratch so it holds only this call's elements, in array order.
            config.categoryStrings = new JSONArray();

            try
            {
                //add mark bookmarks:
                CategorySetting bookmarksItem = new CategorySetting();
                bookmarksItem.title = config.appContext.getString(R.string.bookMarks);
                bookmarksItem.imageResource = R.drawable.bookmarkblack;
                bookmarksItem.categoryId = "BookMarker";
                config.menuCategories.add(bookmarksItem);

                CategorySetting allItem = new CategorySetting();
                allItem.categoryId = "all";
                allItem.title = config.appContext.getString(R.string.allcategories);
                allItem.imageResource = R.drawable.categoriesblack;
                config.menuCategories.add(allItem);

                // The string must be a JSON array whose elements are objects with "id" and
                // "title". A JSONException ends the loop early: entries added so far stay, and
                // the catch block shows them.
                config.categoryArray = new JSONArray(categoriesJson);
                // For [{"id":"5","title":"Pop"}] the list ends as Bookmarks, All categories, then
                // Pop with categoryId "5", and categoryStrings holds that element's JSON text.
                for(int i =0; i < config.categoryArray.length(); i++)
                {
                    // getString on an object element returns its JSON text. That text is stored
                    // here, then parsed back into a JSONObject on the next line.
                    config.categoryStrings.put(config.categoryArray.getString(i));

                    JSONObject category = new JSONObject(config.categoryArray.getString(i));

                    CategorySetting categoryItem = new CategorySetting();

                    categoryItem.categoryId = category.getString("id");
                    categoryItem.title = category.getString("title");
                    categoryItem.imageResource = R.drawable.categoriesblack;

                    config.menuCategories.add(categoryItem);
                }

                // Notified once after all rows are added, so the list redraws a single time.
                categoriesAdapter.notifyDataSetChanged();
            }
            catch (JSONException e)
            {
                // Also notified on a parse error, so rows added before the failure still show.
                categoriesAdapter.notifyDataSetChanged();
                e.printStackTrace();
            }
        }
    }

    /**
     * Static; the dialog is attached to config.currentActivity, which must therefore be a live
     * activity. nightStyle false gives a white panel, black text and dark post icons; true gives a
     * black panel, white text and light icons.
     */
    static void showFilterDialog(boolean nightStyle)
    {
        final Dialog dialog = new Dialog(config.currentActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.filter);

        LinearLayout title = (LinearLayout)dialog.findViewById(R.id.filtertitle);

        if(config.themeGradientMode.equals("noshow"))
            title.setBackgroundColor(config.themeColor);
        else
            config.setGradientBackground(title, config.gradientColorStart, config.gradientColorEnd);

        TextView txtTitle = (TextView)dialog.findViewById(R.id.txtfiltertitle);
        txtTitle.setTextColor(config.textColor);
        txtTitle.setTypeface(config.appFont);

        ImageView btnclose = (ImageView)dialog.findViewById(R.id.btnfilterdismiss);

        if(config.iconBlackWhite.equals("white"))
            btnclose.setImageResource(R.drawable.close);
        else
            btnclose.setImageResource(R.drawable.closeblack);

        btnclose.setOnClickListener(new DialogCloseListener(dialog));

        // Assigned in both branches below and then applied to all five row labels.
        int textcolor;

        LinearLayout bg = (LinearLayout)dialog.findViewById(R.id.allFilter);

        ImageView imgpost0 = (ImageView)dialog.findViewById(R.id.imgpost0);
        ImageView imgpost1 = (ImageView)dialog.findViewById(R.id.imgpost1);
        ImageView imgpost2 = (ImageView)dialog.findViewById(R.id.imgpost2);
        ImageView imgpost3 = (ImageView)dialog.findViewById(R.id.imgpost3);
        ImageView imgpost4 = (ImageView)dialog.findViewById(R.id.imgpost4);

        if(nightStyle == false)
        {
            bg.setBackgroundColor(config.whiteColor);
            textcolor = config.blackColor;

            imgpost0.setImageResource(R.drawable.postblack);
            imgpost1.setImageResource(R.drawable.postblack);
            imgpost2.setImageResource(R.drawable.postblack);
            imgpost3.setImageResource(R.drawable.postblack);
            imgpost4.setImageResource(R.drawable.postblack);
        }
        else
        {
            bg.setBackgroundColor(config.blackColor);
            textcolor = config.whiteColor;

            imgpost0.setImageResource(R.drawable.post);
            imgpost1.setImageResource(R.drawable.post);
            imgpost2.setImageResource(R.drawable.post);
            imgpost3.setImageResource(R.drawable.post);
            imgpost4.setImageResource(R.drawable.post);
        }

        TextView allPostsText = (TextView)dialog.findViewById(R.id.txtallposts);
        allPostsText.setTextColor(textcolor);
        allPostsText.setTypeface(config.appFont);
        allPostsText.setGravity(Gravity.RIGHT);

        TextView myPostsText = (TextView)dialog.findViewById(R.id.txtmyposts);
        myPostsText.setTextColor(textcolor);
        myPostsText.setTypeface(config.appFont);
        myPostsText.setGravity(Gravity.RIGHT);

        TextView draftPostsText = (TextView)dialog.findViewById(R.id.txtdraftposts);
        draftPostsText.setTextColor(textcolor);
        draftPostsText.setTypeface(config.appFont);
        draftPostsText.setGravity(Gravity.RIGHT);

        TextView pendingPostsText = (TextView)dialog.findViewById(R.id.txtpendingposts);
        pendingPostsText.setTextColor(textcolor);
        pendingPostsText.setTypeface(config.appFont);
        pendingPostsText.setGravity(Gravity.RIGHT);

        TextView publishedPostsText = (TextView)dialog.findViewById(R.id.txtpublishedposts);
        publishedPostsText.setTextColor(textcolor);
        publishedPostsText.setTypeface(config.appFont);
        publishedPostsText.setGravity(Gravity.RIGHT);

        // Every row listener receives the dialog, so a choice can be applied and the dialog closed
        // in one place.
        LinearLayout allpost = (LinearLayout)dialog.findViewById(R.id.btnallposts);
        allpost.setOnClickListener(new AllPostsFilterListener(dialog));

        LinearLayout mypost = (LinearLayout)dialog.findViewById(R.id.btnmyposts);
        mypost.setOnClickListener(new MyPostsFilterListener(dialog));

        LinearLayout draftpost = (LinearLayout)dialog.findViewById(R.id.btndraftposts);
        draftpost.setOnClickListener(new DraftPostsFilterListener(dialog));

        LinearLayout pendingpost = (LinearLayout)dialog.findViewById(R.id.btnpendingposts);
        pendingpost.setOnClickListener(new PendingPostsFilterListener(dialog));

        LinearLayout publishpost = (LinearLayout)dialog.findViewById(R.id.btnpublishedposts);
        publishpost.setOnClickListener(new PublishedPostsFilterListener(dialog));

        // Only these four roles make the all-posts row visible here. For any other role the row
        // keeps whatever visibility the layout gives it.
        if(config.userRole.equals("contributor") || config.userRole.equals("author") || config.userRole.equals("editor") || config.userRole.equals("administrator"))
        {
            allpost.setVisibility(View.VISIBLE);
        }

        dialog.show();
    }

    @Override
    public void onRefresh()
    {
        // A fresh loader is built for each refresh with the same inputs as in onCreate. It gets
        // the swipe layout so it can handle the refresh indicator.
        loader = new CategoriesLoadThread();
        loader.setCategoriesJson(pendingQuery);
        loader.setRefresher(swipeLayout);
        loader.setSettings(false);
        loader.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rightmenu);

        // These static fields are reassigned on every creation, so they always point at this
        // latest instance's views.
        catchZone = (LinearLayout) findViewById(R.id.catchzone);
        itemList = new ArrayList();
        selectionList = new ArrayList();

        fadeInAnimation = AnimationUtils.loadAnimation(config.appContext, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(config.appContext, android.R.anim.fade_out);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutCategories);
        swipeLayout.setOnRefreshListener(this);
        config.setRefreshColors(swipeLayout);

        actionBar = (LinearLayout)findViewById(R.id.actionBarCategories);
        actionBar.setBackgroundColor(config.themeColor);

        searchButton = (ImageView)findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(new RightMenuSearchClickListener(rightmenu.this));
        filterButton = (ImageView)findViewById(R.id.btnFilter);
        filterButton.setOnClickListener(new RightMenuFilterClickListener(rightmenu.this));

        if(config.iconBlackWhite.equals("white"))
            searchButton.setImageResource(R.drawable.search);
        else
            searchButton.setImageResource(R.drawable.searchblack);

        titleText = (TextView)findViewById(R.id.categories_title);
        titleText.setTypeface(config.appFont);
        titleText.setTextColor(config.textColor);

        // Applies to an adapter left by an earlier instance, if there is one, before it is
        // replaced below.
        if(categoriesAdapter != null)
            categoriesAdapter.notifyDataSetChanged();

        categoriesList = (JazzyListView)findViewById(R.id.categoriesList);

        categoriesList.setFastScrollEnabled(config.fastScrollEnabled);
        categoriesList.setFastScrollAlwaysVisible(config.fastScrollEnabled);

        // Also stored in config.bookmarkListView so code outside this class can reach the list.
        config.bookmarkListView = categoriesList;

        categoriesList.setTransitionEffect(config.listEffect);
        // The adapter wraps config.menuCategories and is cleared before it is attached, so the
        // list stays empty until categories are loaded.
        categoriesAdapter = new CategoryAdapter(config.menuCategories);

        categoriesAdapter.clear();

        categoriesList.setAdapter(categoriesAdapter);

        // The first load starts only after the adapter is attached, because loadCategories writes
        // into categoriesAdapter.
        loader.setCategoriesJson(pendingQuery);
        loader.setRefresher(swipeLayout);
        loader.setSettings(false);
        loader.start();
    }
}
