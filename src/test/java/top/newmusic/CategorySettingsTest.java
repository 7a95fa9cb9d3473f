/*
 * Checks the category settings screen that Settings opens. Each row's two toggles start from the
 * comma-separated id lists in config. Turning a toggle on writes the updated list to the
 * preferences. A second test checks that a menu effect picked in the Settings spinner is stored in
 * config and in the preferences.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class CategorySettingsTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * Starts the back end once, before any test in the class, so the category list has something
     * to load.
     */
    @BeforeClass
    public static void backEnd() {
        BackendStub.start();
    }

    /**
     * Looks up a row by categoryId in a linear scan. A missing id fails the test with that id,
     * instead of causing a NullPointerException later.
     */
    static CategorySetting row(String id) {
        for (int i = 0; i < categoriessettings.adapter.getCount(); i++) {
            CategorySetting item = (CategorySetting) categoriessettings.adapter.getItem(i);
            if (item.categoryId.equals(id)) {
                return item;
            }
        }
        throw new AssertionError("no category " + id);
    }

    @Test
    public void listsTheCategoriesWithTheirSavedTogglesAndSavesTheirToggles() throws Exception {
        // Category 161 starts with only notifications on, and category 56 with only posts shown.
        config.notificationCategories = "161";
        config.showPostsCategories = "56";
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.btncategoriessettings).performClick();
        categoriessettings screen = Robolectric.buildActivity(categoriessettings.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        StartApp.settle();

        assertTrue(row("161").notificationsEnabled);
        assertFalse(row("161").showPostsEnabled);
        assertFalse(row("56").notificationsEnabled);
        assertTrue(row("56").showPostsEnabled);

        ListView list = (ListView) screen.findViewById(R.id.catSettingsList);
        int position = categoriessettings.adapter.getPosition(row("56"));
        // getView with a null convertView builds a new row bound to the same item, so its toggle
        // changes that item.
        categoriessettings.adapter.getView(position, null, list).findViewById(R.id.toggleNotifacationCS).performClick();
        StartApp.settle();
        // The newly enabled id goes in front of the ids already saved: 56 is added to "161" and
        // gives "56,161".
        assertEquals("56,161", config.preferences.getString("notificationCats", ""));
        assertTrue(row("56").notificationsEnabled);

        categoriessettings.adapter.getView(categoriessettings.adapter.getPosition(row("161")), null, list).findViewById(R.id.toggleShowPostsCS).performClick();
        StartApp.settle();
        assertEquals("161,56", config.preferences.getString("showPostsCats", ""));
        assertTrue(row("161").showPostsEnabled);
    }

    @Test
    public void aChosenMenuEffectIsKept() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((Spinner) settings.findViewById(R.id.SpinnerMenuEffects)).setSelection(6);
        // The Spinner delivers the selection through a posted callback, so the looper has to run
        // before the listener has saved it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(6, config.menuEffect);
        // The default of 8 differs from 6, so the assertion only passes if the value was really
        // written.
        assertEquals(6, config.preferences.getInt("MENU_EFFECT", 8));
    }
}
