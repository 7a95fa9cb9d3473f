/*
 * Robolectric tests of the right-hand menu. They cover its category list built from the back end's
 * categories, and the category rows, search box and filter dialog that reload the posts list. They
 * also cover a filter tapped before the last tab was shown. A rule gives each test a fresh app
 * process, and BackendStub is started before each test; it answers five posts per page. The
 * assertions read static fields that the app's screens fill (rightmenu.categoriesAdapter,
 * SwipeyFragment.postsAdapter, config.editMode), so every check depends on the taps and waits that
 * come before it.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class RightMenuTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    @Before
    public void backEnd() {
        // BackendStub.start returns at once after its first call in the JVM, because it checks a
        // system property, so calling it before every test starts only one server.
        BackendStub.start();
    }

    @Test
    public void listsBookmarksAllAndTheBackEndsCategories() throws Exception {
        // setup() drives the activity through create, start and resume before the test reads its
        // views.
        rightmenu menu = Robolectric.buildActivity(rightmenu.class).setup().get();
        StartApp.settle();

        ListView list = (ListView) menu.findViewById(R.id.categoriesList);
        // Rows 0 and 1 come before the back end's categories, so the back end's first category is
        // at position 2.
        View bookmarks = rightmenu.categoriesAdapter.getView(0, null, list);
        View first = rightmenu.categoriesAdapter.getView(2, null, list);
        assertEquals(menu.getString(R.string.bookMarks), ((TextView) bookmarks.findViewById(R.id.listtitle)).getText().toString());
        assertEquals("New music", ((TextView) first.findViewById(R.id.listtitle)).getText().toString());
        // The id is the id field of categoriesjson.php; BackendStub lists there the categories
        // whose parent column equals the posted categoryid, "0" when none is sent.
        assertEquals("56", ((CategorySetting) rightmenu.categoriesAdapter.getItem(2)).categoryId);
    }

    /**
     * Reads the titles in adapter order, so a test can compare the whole list, order included, in
     * one assertion.
     */
    static java.util.List<String> posts() {
        java.util.List<String> titles = new java.util.ArrayList<String>();
        for (int i = 0; i < SwipeyFragment.postsAdapter.getCount(); i++)
            titles.add(((CommentItem) SwipeyFragment.postsAdapter.getItem(i)).title);
        return titles;
    }

    @Test
    public void categoryRowSearchBoxAndFiltersReloadThePostsListOnTheFirstPage() throws Exception {
        View root = FeedTest.startMain().getWindow().getDecorView();
        // The test starts away from tab 0, so the later check that a category row lands on tab 0
        // shows that the row switched tabs.
        SwipeyActivity.viewPager.setCurrentItem(3);

        // A category row fills the posts list from page 1 and shows the first page of the feed;
        // the list's end loads page 2; row 0 carries the slider of page 1, which turns by itself.
        ListView categories = config.bookmarkListView;
        categories.getChildAt(2).findViewById(R.id.listlayout).performClick();
        StartApp.settle();
        // 5 is BackendStub's PAGE size, so the category's first page is full and a second page may
        // follow.
        assertEquals(5, SwipeyFragment.postsAdapter.getCount());
        assertEquals(0, SwipeyActivity.viewPager.getCurrentItem());
        assertEquals("Arman Demo – Morning Road", posts().get(0));
        // Each layout binds the last row: twice at once, and once more when the next page's reply
        // is in but not yet shown; that page is asked for only once.
        java.util.List<String> sent = CommentsListTest.requests();
        SwipeyFragment.postsAdapter.getView(4, null, SwipeyFragment.listView);
        SwipeyFragment.postsAdapter.getView(4, null, SwipeyFragment.listView);
        StartApp.awaitAppThreads();
        SwipeyFragment.postsAdapter.getView(4, null, SwipeyFragment.listView);
        SwipeyFragment.listView.setSelection(4);
        StartApp.settle();
        // 8 is the 5 posts of page 1 plus 3 from page 2, so this category holds 8 posts in the
        // seed data and page 2 is its last.
        assertEquals(8, SwipeyFragment.postsAdapter.getCount());
        // Passing sent.toString() as the message prints every request URL if more than one posts
        // request went out.
        assertEquals(sent.toString(), 1, sent.stream().filter(url -> url.contains("postslistjson.php")).count());
        SwipeyFragment.listView.setSelection(0);
        StartApp.settle();
        // The slider keeps the 5 posts of the first page, not the 8 now listed.
        assertEquals(5, PostSliderAdapter.slider.getAdapter().getCount());
        // Eleven seconds of main-looper time give the slider room to turn on its own at least
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(PostSliderAdapter.slider.getCurrentItem() > 0);
        // Row 0's click must open a post page, which the class of the next started activity shows.
        SwipeyFragment.listView.getChildAt(0).findViewById(R.id.listlayout).performClick();
        assertEquals(contentpage.class.getName(), FeedTest.nextStarted().getComponent().getClassName());

        // The search box reloads it with the posts whose artist, title or tracks match.
        rightmenu.searchButton.performClick();
        // getLatestDialog returns the dialog shown most recently, here the search box just opened.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearchbox)).setText("glass city");
        search.findViewById(R.id.btnSearch).performClick();
        StartApp.settle();
        // Neither "Various" nor "New Year Playlist" contains "glass city", so the second post
        // matches through its track names; postsList searches artist, title and track list
        // together, in lower case.
        assertEquals(java.util.Arrays.asList("Arman Demo – Glass City", "Various – New Year Playlist"), posts());
        // Its text goes whole, so "glass & sahil" is not cut to "glass": no post matches it.
        rightmenu.searchButton.performClick();
        search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearchbox)).setText("glass & sahil");
        // BackendStub's form parser splits the raw query at every "&" before decoding, so only a
        // percent-encoded "&" lets the whole text reach postsList.
        search.findViewById(R.id.btnSearch).performClick();
        StartApp.settle();
        assertEquals(0, SwipeyFragment.postsAdapter.getCount());

        // A filter closes the menu; with "drafts" the next category reload finds nothing.
        StartApp.drag(root, root.getWidth() * 9 / 10, root.getWidth() / 10, 20);
        assertTrue(main.menu.isOpen());
        rightmenu.filterButton.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, filter.findViewById(R.id.btnallposts).getVisibility());
        filter.findViewById(R.id.btndraftposts).performClick();
        assertFalse(filter.isShowing());
        // 3 is an editmode that postsList answers with no posts, as it also does for 4.
        assertEquals(3, config.editMode);
        StartApp.settle();
        // The filter's reload must not leave the pull-to-refresh spinner running.
        assertFalse(SwipeyFragment.mainSwipeLayout.isRefreshing());
        // The menu does not close at once, so the test waits up to 5000 ms for it instead of
        // asserting straight away.
        assertTrue(StartApp.runUntil(() -> !main.menu.isOpen(), 5000));
        // The same category row that gave 8 posts before now gives none, because the filter is
        // still in force.
        categories.getChildAt(2).findViewById(R.id.listlayout).performClick();
        StartApp.settle();
        assertEquals(View.VISIBLE, SwipeyFragment.listMsgZone.getVisibility());
        assertEquals(0, SwipeyFragment.postsAdapter.getCount());
        // With no posts BackendStub answers "nomoreexist", and the list shows the no-content
        // message in its message zone.
        assertEquals(config.appContext.getString(R.string.CurrentlyNoExistAnyContentForShow), SwipeyFragment.listErrorText.getText().toString());
    }

    @Test
    public void aFilterTappedBeforeTheLastTabWasShownLoadsIntoThatTab() throws Exception {
        FeedTest.startMain();
        rightmenu.filterButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpublishedposts).performClick();
        StartApp.settle();
        // Page 1 of published posts, 5 by BackendStub's page size, is already in the last tab's
        // adapter before that tab is shown.
        assertEquals(5, SwipeyFragment.tab4Adapter.getCount());
        SwipeyActivity.viewPager.setCurrentItem(4);
        StartApp.settle();
        assertEquals(5, SwipeyFragment.tab4Grid.getAdapter().getCount());
        // BackendStub orders posts by descending id, so the same post heads this grid and the
        // category list.
        assertEquals("Arman Demo – Morning Road", FeedTest.title(SwipeyFragment.tab4Grid.getAdapter(), 0));
    }
}
