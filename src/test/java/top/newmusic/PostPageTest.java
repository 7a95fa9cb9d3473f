/*
 * Tests the single post page (singlePage) and the post pager (contentpage) against the stubbed
 * back end. It covers the header image, the font size bar, night mode, sharing, comments, offline
 * saving, the offline page, previous and next paging, and bookmarks listed by the right menu.
 * Pages are opened through the same click listeners the lists use, then built from the intent
 * those listeners start. The helpers options, lastUrl, showCategoryRow and toggleBookmark work on
 * state shared through config and the static SwipeyFragment and contentpage.pager fields.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class PostPageTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * The page number is appended to this URL to fetch one page of posts.
     */
    static final String POSTS = "http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?categoryid=all&pagenumber=";
    Activity home;

    /**
     * Started once for the whole class, not before each test.
     */
    @BeforeClass
    public static void backEnd() {
        BackendStub.start();
    }

    @Before
    public void setUp() {
        // The page intents are read back later from home's shadow, so home must be the current
        // activity when the listeners fire.
        home = Robolectric.setupActivity(Activity.class);
        config.currentActivity = home;
    }

    /** Opens a post's page the way a row of the pages list does. */
    singlePage openPage(String id, String title) {
        CommentItem item = new CommentItem();
        item.id = id;
        item.title = title;
        // Both the listener's first argument and the clicked view are null; only the item's id and
        // title are supplied.
        new AudioPageClickListener(null, item).onClick(null);
        return Robolectric.buildActivity(singlePage.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Opens the posts' pager at a post of a page of them, as a row of the posts list does. */
    static contentpage openPager(int pageNumber, String id) throws Exception {
        // The fetched page is stored in config.feedPostsJson for the pager to use. The loop finds
        // the post's index: for id "126", the page's last post, at ends as length - 1. An id not
        // on the page makes getJSONObject throw once at runs past the end.
        config.feedPostsJson = new JSONArray(HttpHelper.request(POSTS + pageNumber, null));
        int at = 0;
        while (!config.feedPostsJson.getJSONObject(at).getString("id").equals(id)) at++;
        CommentItem post = new CommentItem();
        post.id = id;
        post.title = config.feedPostsJson.getJSONObject(at).getString("title");
        post.postContent = "";
        new ContentClickListener(null, at, post).onClick(null);
        return Robolectric.buildActivity(contentpage.class, FeedTest.nextStarted()).setup().get();
    }

    static Dialog options(View page) {
        // The dialog that the options button shows is taken to be the latest one.
        page.findViewById(R.id.btnOptions).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static Dialog options(Activity page) {
        return options(page.getWindow().getDecorView());
    }

    static String lastUrl(Activity page) {
        // Returns the WebView's last loaded URL. That includes javascript: calls, which the font
        // size test relies on.
        return shadowOf((WebView) page.findViewById(R.id.contents)).getLastLoadedUrl();
    }

    @Test
    public void pageShowsItsHeaderImageSavesItsFontSizeAndReopensAtNight() throws Exception {
        singlePage page = openPage("130", "Arman Demo – Morning Road");
        // Night mode starts off, so the page URL carries nightstudy=0.
        assertTrue(lastUrl(page).endsWith("viewpostappweb.php?page_id=130&nightstudy=0"));
        // Letting background work finish puts the header image for id 130 into the image loader's
        // memory cache.
        StartApp.settle();
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.contains("imageindex.php") && k.contains("id=130")));

        View actionBar = page.findViewById(R.id.actiopnBarPager), fontBar = page.findViewById(R.id.fontsizechanger);
        options(page).findViewById(R.id.btnFontsize).performClick();
        assertEquals(View.GONE, actionBar.getVisibility());
        assertEquals(View.VISIBLE, fontBar.getVisibility());
        ((SeekBar) page.findViewById(R.id.seekFontSize)).setProgress(44);
        assertEquals("javascript:fontsize(22)", lastUrl(page));
        page.findViewById(R.id.okfontsize).performClick();
        // The size is saved only when OK is tapped, and the action bar then returns.
        assertEquals(22, config.preferences.getInt("SETTINGS_FONTSIZE", 0));
        assertEquals(View.VISIBLE, actionBar.getVisibility());

        options(page).findViewById(R.id.btnStudyMode).performClick();
        // Night mode finishes the page and starts it again. The new page is built from that
        // restart intent.
        assertTrue(page.isFinishing());
        assertTrue(config.preferences.getBoolean("SETTINGS_NIGHTSTUDY", false));
        singlePage night = Robolectric.buildActivity(singlePage.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(lastUrl(night).endsWith("page_id=130&nightstudy=1"));
        // In night mode the page background is config.blackColor.
        assertEquals(config.blackColor, ((ColorDrawable) night.findViewById(R.id.allPage).getBackground()).getColor());
    }

    @Test
    public void optionsShareThePageOpenItsCommentsAndSaveItForOfflineReading() throws Exception {
        singlePage page = openPage("129", "Arman Demo – Glass City");
        options(page).findViewById(R.id.btnShare).performClick();
        // The share intent is wrapped as EXTRA_INTENT inside the started one. Its text is the
        // title, a newline, then the post's link with p=129.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Arman Demo – Glass City\nhttp://www.newmusic.example/newmusicapp/?p=129", share.getStringExtra(Intent.EXTRA_TEXT));
        options(page).findViewById(R.id.btnComments).performClick();
        assertEquals("129", shadowOf(page).getNextStartedActivity().getStringExtra("id"));

        File saved = new File(config.archiveDir, "129.htm");
        // Deleted first, so the file read afterwards must have been written by this save.
        saved.delete();
        Dialog save = options(page);
        save.findViewById(R.id.btnSave).performClick();
        StartApp.settle();
        // The dialog closes once the save finishes.
        assertFalse(save.isShowing());
        String html = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
        // The saved file starts with the title and a <br/>, followed by the page's HTML from the
        // back end.
        assertTrue(html, html.startsWith("Arman Demo – Glass City<br/><!DOCTYPE html>") && html.contains("Four songs about one city."));
    }

    @Test
    public void withoutNetworkThePageIsTheOfflinePageAndCannotBeSaved() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        singlePage page = openPage("130", "Arman Demo – Morning Road");
        // The page shows the bundled offline page, and the save option is hidden.
        assertEquals("file:///android_asset/pages/offlinemode/index.htm", lastUrl(page));
        assertEquals(View.GONE, options(page).findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void feedPostsPageTurnsToThePreviousAndNextPost() throws Exception {
        contentpage page = openPager(1, "126"); // the page's last post
        int last = config.feedPostsJson.length() - 1;
        ImageView prev = page.findViewById(R.id.prev), next = page.findViewById(R.id.next);
        // The pager opens on the last post, where the next arrow is hidden. At item 0 the previous
        // arrow is hidden instead.
        assertEquals(last, contentpage.pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());

        prev.performClick();
        assertEquals(last - 1, contentpage.pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        // Setting the item directly, without the arrows, must still update which arrows show.
        contentpage.pager.setCurrentItem(0);
        assertEquals(View.GONE, prev.getVisibility());
        next.performClick();
        assertEquals(1, contentpage.pager.getCurrentItem());
        assertEquals(View.VISIBLE, prev.getVisibility());

        // Each page has its own font size bar and options; night mode reopens the pager where it was.
        View shown = contentpage.pager.findViewFromObject(1);
        // Options and the font bar belong to each page view, so this works on the view shown at
        // item 1.
        options(shown).findViewById(R.id.btnFontsize).performClick();
        ((SeekBar) shown.findViewById(R.id.seekFontSize)).setProgress(36);
        shown.findViewById(R.id.okfontsize).performClick();
        // 36 on the bar saves 18.
        assertEquals(18, config.preferences.getInt("SETTINGS_FONTSIZE", 0));
        assertEquals(View.GONE, shown.findViewById(R.id.fontsizechanger).getVisibility());
        options(shown).findViewById(R.id.btnStudyMode).performClick();
        assertTrue(page.isFinishing());
        // The restarted pager must return to item 1 with the night background.
        Robolectric.buildActivity(contentpage.class, shadowOf(page).getNextStartedActivity()).setup();
        assertEquals(1, contentpage.pager.getCurrentItem());
        assertEquals(config.blackColor, ((ColorDrawable) contentpage.pager.findViewFromObject(1).getBackground()).getColor());
    }

    /** Taps the right menu's row and waits for the posts list to reload; a frame is laid out while the reply is on its way. */
    static void showCategoryRow(int row) throws Exception {
        // Row 1 shows a category's posts; row 0 lists the bookmarked posts.
        config.bookmarkListView.getChildAt(row).findViewById(R.id.listlayout).performClick();
        StartApp.awaitAppThreads();
        View root = SwipeyFragment.listView.getRootView();
        // Measured with EXACTLY specs at the root's current size, so the layout keeps its own
        // dimensions while the list lays out its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        StartApp.settle();
    }

    static void toggleBookmark(View page) throws Exception {
        // After the bookmark tap and settling, the options dialog must have closed.
        Dialog dialog = options(page);
        dialog.findViewById(R.id.btnBookMark).performClick();
        StartApp.settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPostBookmarkedOnItsPageIsListedByTheRightMenuTillRemovedAcrossARestart() throws Exception {
        FeedTest.startMain();
        showCategoryRow(1);
        String title = FeedTest.title(SwipeyFragment.postsAdapter, 2), nextTitle = FeedTest.title(SwipeyFragment.postsAdapter, 3);
        // Builds the row view for position 2 and taps it, opening the pager at item 2.
        SwipeyFragment.postsAdapter.getView(2, null, SwipeyFragment.listView).findViewById(R.id.listlayout).performClick();
        contentpage pager = Robolectric.buildActivity(contentpage.class, FeedTest.nextStarted()).setup().get();
        View page = contentpage.pager.findViewFromObject(2);
        toggleBookmark(page);
        // The next arrow moves to item 3, whose post is bookmarked as well.
        pager.findViewById(R.id.next).performClick();
        toggleBookmark(contentpage.pager.findViewFromObject(3));
        showCategoryRow(0);
        assertEquals(2, SwipeyFragment.postsAdapter.getCount());
        // Compared as sets, because the bookmarks list's order is not checked.
        assertEquals(java.util.Set.of(title, nextTitle), java.util.Set.of(FeedTest.title(SwipeyFragment.postsAdapter, 0), FeedTest.title(SwipeyFragment.postsAdapter, 1)));

        // A restart reads the bookmarks back from the preferences.
        config.bookmarksJson = "";
        // With config.bookmarksJson blanked, re-running the application's onCreate must reload the
        // bookmarks from the preferences. The page's options then offer removal.
        RuntimeEnvironment.getApplication().onCreate();
        TextView label = options(page).findViewById(R.id.TextBookmark);
        assertEquals(home.getString(R.string.removeFromBookmark), label.getText().toString());
        // This dialog was opened only to read its label, so it is dismissed before the next
        // toggle.
        ShadowDialog.getLatestDialog().dismiss();
        // Removing the first post's bookmark leaves only the next post listed.
        toggleBookmark(page);
        showCategoryRow(0);
        assertEquals(nextTitle, FeedTest.title(SwipeyFragment.postsAdapter, 0));
        assertEquals(1, SwipeyFragment.postsAdapter.getCount());
    }

    @Test
    public void aBookmarkTapKeepsStoredBookmarksThatFailToParse() throws Exception {
        // The stored value lacks its closing brace, so it fails to parse as JSON.
        String stored = "{\"129\":\"129\"";
        config.preferences.edit().putString("BookMarks", stored).commit();
        RuntimeEnvironment.getApplication().onCreate();
        singlePage page = openPage("130", "Arman Demo – Morning Road");
        options(page).findViewById(R.id.btnBookMark).performClick();
        StartApp.settle();
        // The tap must leave the unparseable value stored as it was and show no toast.
        assertEquals(stored, config.preferences.getString("BookMarks", ""));
        assertNull(ShadowToast.getLatestToast());
    }
}
