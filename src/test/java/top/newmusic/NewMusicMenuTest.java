/*
 * Checks the new-music menu panel that the action bar's categories button opens. Each header
 * expands its own zone and collapses the other three. Each row starts either ArtistCat or Search
 * with a "catid" extra, and the panel then closes. The panel view is the first child of
 * menuPanelZone. The open state lives in the static main.menuPanel, which the row loop reopens and
 * then polls.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewMusicMenuTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * ZONES and HEADERS are index-aligned: HEADERS[i] toggles ZONES[i]. The nested loop below
     * depends on that order.
     */
    static final int[] ZONES = {R.id.btnnmPersianZone, R.id.btnnmForeignMusicZone, R.id.btnnmForeignVideoZone, R.id.btnnmArtistZone};
    static final int[] HEADERS = {R.id.btnnmPersianMusic, R.id.btnnmForeignMusic, R.id.btnnmForeignVideo, R.id.btnnmArtist};

    @Test
    public void headersToggleTheirZoneAloneAndEachRowOpensItsCategory() throws Exception {
        Activity home = FeedTest.startMain();
        SwipeyActivity.actionBar.findViewById(R.id.btnCategories).performClick();
        View panel = ((ViewGroup) home.findViewById(R.id.menuPanelZone)).getChildAt(0);
        // After header i is clicked, only zone i may be VISIBLE. For example, i = 2 expects GONE,
        // GONE, VISIBLE, GONE for zones 0 to 3.
        for (int i = 0; i < 4; i++) {
            panel.findViewById(HEADERS[i]).performClick();
            for (int j = 0; j < 4; j++)
                assertEquals(i == j ? View.VISIBLE : View.GONE, panel.findViewById(ZONES[j]).getVisibility());
        }
        // The loop's last pass left the artist zone open, so a second click on its header must
        // collapse it again.
        panel.findViewById(R.id.btnnmArtist).performClick();
        assertEquals(View.GONE, panel.findViewById(R.id.btnnmArtistZone).getVisibility());
        assertEquals(home.getString(R.string.nmForeignMusicTurkish), ((TextView) panel.findViewById(R.id.txtnmForeignMusicTurkish)).getText().toString());

        // Each entry pairs a row's button id with the catid string that the started screen must
        // receive.
        Object[][] rows = {
                {R.id.btnnmPersianSingleTrack, "6317"}, {R.id.btnnmPersianAlbum, "57"}, {R.id.btnnmPersianVideo, "355"},
                {R.id.btnnmPersianTop, "15858"}, {R.id.btnnmPersianDance, "3475"}, {R.id.btnnmForeignMusicTurkish, "158"},
                {R.id.btnnmForeignMusicEnglish, "15860"}, {R.id.btnnmForeignMusicArabic, "159"}, {R.id.btnnmForeignMusicIndia, "7313"},
                {R.id.btnnmForeignMusicOther, "160"}, {R.id.btnnmForeignMusicTop, "6319"}, {R.id.btnnmForeignVideoTurkish, "454"},
                {R.id.btnnmForeignVideoEnglish, "15861"}, {R.id.btnnmForeignVideoArabic, "401"}, {R.id.btnnmForeignVideoOther, "4495"},
                {R.id.btnnmRadio, "6316"}, {R.id.btnnmArtistIranian, "6285"}, {R.id.btnnmArtistTurkish, "15699"},
                {R.id.btnnmArtistArabic, "15700"}, {R.id.btnnmArtistOther, "15701"}};
        for (Object[] row : rows) {
            // Reopened before every click, because the previous row's click closes the panel.
            main.menuPanel.setOpen(true, false);
            panel.findViewById((Integer) row[0]).performClick();
            Intent opened = FeedTest.nextStarted();
            // The target class is chosen by resource name. Rows whose entry name starts with
            // "btnnmArtist" open ArtistCat; every other row opens Search.
            boolean artists = home.getResources().getResourceEntryName((Integer) row[0]).startsWith("btnnmArtist");
            assertEquals((artists ? ArtistCat.class : Search.class).getName(), opened.getComponent().getClassName());
            assertEquals(row[1], opened.getStringExtra("catid"));
            // The panel may close over several frames, so the test polls for up to 2000 ms before
            // asserting that it is closed.
            StartApp.runUntil(() -> !main.menuPanel.isOpen(), 2000);
            assertFalse(main.menuPanel.isOpen());
        }
    }
}
