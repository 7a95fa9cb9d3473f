package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    static ActivityController<Search> open(Intent intent) {
        assertEquals(Search.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Search.class, intent).setup();
    }

    /** Closes Search by its back button; Android then destroys it. */
    static void close(ActivityController<Search> search) {
        search.get().findViewById(R.id.BackToMusicLiSP).performClick();
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
    }

    /** Once the app is idle (a shown last cell loads the page after it), Search lists these titles. */
    static void expect(String... titles) throws InterruptedException {
        StartApp.settle();
        assertEquals(Arrays.asList(titles), titles());
    }

    static List<String> titles() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < Search.adapter.getCount(); i++)
            titles.add(((CommentItem) Search.adapter.getItem(i)).title);
        return titles;
    }

    @Test
    public void keywordAndCategoryResultsPageRefreshAndFilter() throws Exception {
        Activity home = FeedTest.startMain();

        // The feed's search box with no keyword: the code sends it as it is, so every post matches.
        SwipeyActivity.searchButton.performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.btnSearch).performClick();
        ActivityController<Search> search = open(FeedTest.nextStarted());
        StartApp.settle();
        // A layout that binds the last cell again when page 2's reply is in but not yet shown
        // asks for no page 3. Scrolled to its end each time, it adds the next page, up to all 14 posts.
        Search.adapter.getView(Search.adapter.getCount() - 1, null, Search.gridView);
        StartApp.awaitAppThreads();
        Search.adapter.getView(Search.adapter.getCount() - 1, null, Search.gridView);
        for (int shown = 0; shown < Search.adapter.getCount(); StartApp.settle()) {
            shown = Search.adapter.getCount();
            Search.gridView.setSelection(shown - 1);
        }
        assertEquals(14, Search.adapter.getCount());
        Search.adapter.clear();
        ((SwipeRefreshLayout.OnRefreshListener) search.get()).onRefresh();
        StartApp.settle();
        assertTrue(Search.adapter.getCount() >= 5);
        assertEquals("Arman Demo – Morning Road", ((CommentItem) Search.adapter.getItem(0)).title);

        // Its filter dialog searches again by keyword, from page 1.
        search.get().findViewById(R.id.btnsearchpage).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.edtSearchbox)).setText("sahil");
        filter.findViewById(R.id.btnSearch).performClick();
        expect("Deniz Ornek – Sahil", "Various – Weekend Playlist", "Deniz Ornek – Sahil (Video)");
        FeedTest.namesOnlyItsFirstTrack(Search.adapter, 1);
        // A keyword with "&" is sent whole, not cut at it: no post matches "sahil & deniz".
        search.get().findViewById(R.id.btnsearchpage).performClick();
        filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.edtSearchbox)).setText("Sahil & Deniz");
        filter.findViewById(R.id.btnSearch).performClick();
        expect();
        close(search);

        // A category row of the panel lists that category; a result opens by its kind, here a video
        // in 1080 only.
        View panel = ((ViewGroup) home.findViewById(R.id.menuPanelZone)).getChildAt(0);
        panel.findViewById(R.id.btnnmForeignVideoTurkish).performClick();
        open(FeedTest.nextStarted());
        expect("Deniz Ornek – Sahil (Video)");
        Search.gridView.getChildAt(0).performClick();
        Intent video = FeedTest.nextStarted();
        assertEquals(singleVideoPage.class.getName(), video.getComponent().getClassName());
        assertEquals("Video 1080", video.getStringExtra("videolinkstitle"));
    }
}
