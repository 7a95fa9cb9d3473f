package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /** Starts the app as a user does: the splash's countdown opens main, whose screens load. */
    static Activity startMain() throws Exception {
        stubs.BackendStub.start();
        Activity splash = Robolectric.buildActivity(nilutechActivity.class).setup().get();
        Intent next = StartApp.countdownIntent(splash);
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(main.class, next).setup().get();
        StartApp.settle();
        return home;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String title(android.widget.Adapter adapter, int position) {
        return ((CommentItem) adapter.getItem(position)).title;
    }

    /** The cell's options button shows the popup; a chosen entry opens its link. */
    static Intent choose(GridView grid, int position, int itemId) {
        grid.getChildAt(position).findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        assertTrue(item.isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        return nextStarted();
    }

    /** Taps row n of a feed list (the row as its adapter makes it); returns the screen it starts. */
    static Intent open(ArrayAdapter adapter, int n) {
        adapter.getView(n, null, null).findViewById(R.id.layoutRootgrid).performClick();
        return nextStarted();
    }

    /**
     * Row n is an album whose reply names only its first track: its menu still lists each track's
     * download, the untitled ones under the single link's label, and the last one opens its link.
     */
    static void namesOnlyItsFirstTrack(ArrayAdapter adapter, int n) {
        CommentItem album = (CommentItem) adapter.getItem(n);
        album.albumTitlesEn = album.albumTitlesEn.split(",")[0];
        String[] links = album.album128kbUrls.split(",");
        adapter.getView(n, null, null).findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem last = popup.getMenu().findItem(3 + links.length);
        assertEquals("Download MP3 128", last.getTitle());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(last);
        assertEquals(links[links.length - 1], nextStarted().getDataString());
    }

    @Test
    public void tabsLoadTheirPagesRefreshAndOpenEachItemByItsKind() throws Exception {
        startMain();
        // Tab 0 lists category 7810, tab 2 the categories 161 and 355 (one page each).
        assertEquals("Various – Weekend Playlist", title(SwipeyFragment.tab0Adapter, 0));
        assertEquals(2, SwipeyFragment.tab0Adapter.getCount());
        assertEquals(5, SwipeyFragment.tab2Adapter.getCount());

        // Tab 4 (PostsLoader, category 56) fills from page 1; scrolled to its last cell, it adds page 2.
        SwipeyActivity.viewPager.setCurrentItem(4);
        StartApp.settle();
        assertEquals(5, SwipeyFragment.tab4Adapter.getCount());
        // A layout that binds the last cell again when page 2's reply is in but not yet shown
        // asks for no page 3, whose reply would stand in for page 2's.
        SwipeyFragment.tab4Adapter.getView(4, null, SwipeyFragment.tab4Grid);
        StartApp.awaitAppThreads();
        SwipeyFragment.tab4Adapter.getView(4, null, SwipeyFragment.tab4Grid);
        SwipeyFragment.tab4Grid.setSelection(4);
        StartApp.settle();
        assertEquals(8, SwipeyFragment.tab4Adapter.getCount());
        assertEquals("Arman Demo – Morning Road", title(SwipeyFragment.tab4Adapter, 0));
        assertEquals("Layla Mithal – Desert Star", title(SwipeyFragment.tab4Adapter, 5));

        // A video opens its page, a single the player; the menu of a video links its two sizes.
        GridView grid = SwipeyFragment.tab4Grid;
        grid.setSelection(0);
        StartApp.settle();
        grid.getChildAt(2).performClick();
        assertEquals(singleVideoPage.class.getName(), nextStarted().getComponent().getClassName());
        grid.getChildAt(0).performClick();
        Intent player = nextStarted();
        assertEquals(MusicPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("130", player.getStringExtra("id"));
        assertTrue(choose(grid, 2, R.id.video1080).getDataString().endsWith("/video/128-1080.mp4"));

        // A video in 1080 only opens its page with that one link: 124 in tabs 4 and 1 (two pages),
        // 121 in tab 3, and in tab 2 a video whose reply lacks its 480 link.
        SwipeyFragment.tab1Grid.setSelection(4);
        StartApp.settle();
        ((CommentItem) SwipeyFragment.tab2Adapter.getItem(2)).url480px = "";
        for (Intent video : new Intent[] {open(SwipeyFragment.tab4Adapter, 6), open(SwipeyFragment.tab3Adapter, 1),
                open(SwipeyFragment.tab1Adapter, 6), open(SwipeyFragment.tab2Adapter, 2)})
            assertEquals("Video 1080", video.getStringExtra("videolinkstitle"));
        // Albums whose reply names only their first track, in tabs 4, 2 and 1.
        namesOnlyItsFirstTrack(SwipeyFragment.tab4Adapter, 1);
        namesOnlyItsFirstTrack(SwipeyFragment.tab2Adapter, 1);
        namesOnlyItsFirstTrack(SwipeyFragment.tab1Adapter, 1);

        // Tab 0's album: the menu hides what it lacks, and lists a download per track.
        SwipeyActivity.viewPager.setCurrentItem(0);
        StartApp.settle();
        assertTrue(choose(SwipeyFragment.tab0Grid, 0, 5).getDataString().endsWith("/music/122-2-128.mp3"));
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.video480).isVisible());
        namesOnlyItsFirstTrack(SwipeyFragment.tab0Adapter, 0);
        SwipeyFragment.tab0Grid.getChildAt(0).performClick();
        assertEquals(MusicPlayer.class.getName(), nextStarted().getComponent().getClassName());

        // Pulling tab 0 reloads its first page.
        SwipeyFragment.tab0Adapter.clear();
        SwipeRefreshLayout pull = (SwipeRefreshLayout) SwipeyFragment.tab0Grid.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        StartApp.settle();
        assertEquals(2, SwipeyFragment.tab0Adapter.getCount());

        // So does pulling tab 3 (category 158) or tab 4, whose spinner then stops.
        for (int tab = 3; tab <= 4; tab++) {
            SwipeyActivity.viewPager.setCurrentItem(tab);
            StartApp.settle();
            grid = tab == 3 ? SwipeyFragment.tab3Grid : SwipeyFragment.tab4Grid;
            ((ArrayAdapter) grid.getAdapter()).clear();
            pull = (SwipeRefreshLayout) grid.getParent();
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
            StartApp.settle();
            assertEquals(tab == 3 ? 2 : 5, grid.getAdapter().getCount());
            assertFalse(pull.isRefreshing());
        }
    }
}
