/*
 * Runs the artist screen from start to finish against the back end. It opens ArtistCat from the
 * side menu of the main screen and checks the two artists in the grid. It then checks that a
 * refresh reloads the same group, that a cell opens Search on that artist's category, and that the
 * search dialog opens Search with the typed keyword. The back button must finish the screen.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArtistCatTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * Reads the title of the CategorySetting at that position of the screen's static adapter.
     */
    static String artist(int position) {
        return ((CategorySetting) ArtistCat.adapter.getItem(position)).title;
    }

    @Test
    public void listsTheGroupsArtistsWhoseCellsAndSearchOpenTheirPosts() throws Exception {
        // getChildAt(0) of menuPanelZone is the decor view of the embedded NewMusicMenu window
        // that main placed there.
        Activity home = FeedTest.startMain();
        ((ViewGroup) home.findViewById(R.id.menuPanelZone)).getChildAt(0).findViewById(R.id.btnnmArtistIranian).performClick();
        Intent intent = FeedTest.nextStarted();
        assertEquals(ArtistCat.class.getName(), intent.getComponent().getClassName());
        ArtistCat artists = Robolectric.buildActivity(ArtistCat.class, intent).setup().get();
        // Lets the background load finish and post its rows before the adapter is counted.
        StartApp.settle();
        assertEquals(2, ArtistCat.adapter.getCount());
        assertEquals("Arman Demo", artist(0));
        assertEquals("Roya Test", artist(1));

        // Pulling reloads the same group.
        ArtistCat.adapter.clear();
        ((SwipeRefreshLayout.OnRefreshListener) artists).onRefresh();
        StartApp.settle();
        assertEquals(2, ArtistCat.adapter.getCount());

        // An artist's cell opens Search on that artist's category.
        ArtistCat.gridView.getChildAt(1).performClick();
        Intent posts = FeedTest.nextStarted();
        // The second cell's category id from the back end is passed to Search as the catid extra.
        assertEquals("6291", posts.getStringExtra("catid"));
        ActivityController<Search> search = SearchTest.open(posts);
        SearchTest.expect("Roya Test – Dance Floor", "Roya Test – Old Letters");
        SearchTest.close(search);

        // The search dialog opens Search with its keyword.
        artists.findViewById(R.id.btnsearchpage).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edtSearchbox)).setText("paper planets");
        box.findViewById(R.id.btnSearch).performClick();
        Intent keyword = FeedTest.nextStarted();
        // The space in the typed text is sent as '+', as in form encoding.
        assertEquals("paper+planets", keyword.getStringExtra("keyword"));
        search = SearchTest.open(keyword);
        SearchTest.expect("Nova Sample – Paper Planets", "Nova Sample – Paper Planets Live");
        SearchTest.close(search);
        artists.findViewById(R.id.BackToMusicLiSP).performClick();
        assertTrue(artists.isFinishing());
    }
}
