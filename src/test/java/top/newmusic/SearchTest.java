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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    static Search open(Intent intent) {
        assertEquals(Search.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Search.class, intent).setup().get();
    }

    /**
     * Waits for Search to list these titles, and says what it lists if it doesn't; then for the
     * load of the page after them (its last cell is shown), whose thread steps the page number
     * that every Search shares.
     */
    static void expect(String... titles) throws InterruptedException {
        StartApp.runUntil(() -> titles().equals(Arrays.asList(titles)), 10000);
        assertEquals(Arrays.asList(titles), titles());
        StartApp.runUntil(() -> "nomoreexist".equals(Search.searchText), 3000);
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
        Search search = open(FeedTest.nextStarted());
        assertTrue(StartApp.runUntil(() -> Search.adapter.getCount() >= 5, 10000));
        // Scrolled to its end each time, it adds pages 2 and 3: all 14 posts.
        assertTrue(StartApp.runUntil(() -> {
            Search.gridView.setSelection(Search.adapter.getCount() - 1);
            return Search.adapter.getCount() == 14;
        }, 15000));
        StartApp.runUntil(() -> "nomoreexist".equals(Search.searchText), 3000);
        Search.adapter.clear();
        ((SwipeRefreshLayout.OnRefreshListener) search).onRefresh();
        assertTrue(StartApp.runUntil(() -> Search.adapter.getCount() >= 5, 10000));
        assertEquals("Arman Demo – Morning Road", ((CommentItem) Search.adapter.getItem(0)).title);

        // Its filter dialog searches again by keyword, from page 1.
        search.findViewById(R.id.btnsearchpage).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.edtSearchbox)).setText("sahil");
        filter.findViewById(R.id.btnSearch).performClick();
        expect("Deniz Ornek – Sahil", "Various – Weekend Playlist", "Deniz Ornek – Sahil (Video)");
        search.findViewById(R.id.BackToMusicLiSP).performClick();
        assertTrue(search.isFinishing());

        // A category row of the panel lists that category; a result opens by its kind.
        View panel = ((ViewGroup) home.findViewById(R.id.menuPanelZone)).getChildAt(0);
        panel.findViewById(R.id.btnnmForeignVideoTurkish).performClick();
        open(FeedTest.nextStarted());
        expect("Deniz Ornek – Sahil (Video)");
        StartApp.runUntil(() -> Search.gridView.getChildCount() == 1, 5000);
        Search.gridView.getChildAt(0).performClick();
        assertEquals(singleVideoPage.class.getName(), FeedTest.nextStarted().getComponent().getClassName());
    }
}
