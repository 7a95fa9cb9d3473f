package top.newmusic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /** Lets the menus' slides run to their end. */
    private static void slide() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void countdownOpensMainWhoseFeedShowsPostsAndWhoseMenusOpen() throws Exception {
        Activity home = FeedTest.startMain();
        assertTrue(SwipeyFragment.tab0Adapter.getCount() > 0);

        // A drag across the feed's action bar opens the left menu one way and the right menu the other.
        View root = home.getWindow().getDecorView();
        int left = root.getWidth() / 10, right = root.getWidth() * 9 / 10;
        StartApp.drag(root, left, right, 20);
        slide();
        assertTrue(main.menuPanel.getTranslationX() > 0);
        StartApp.drag(root, right, left, 20);
        StartApp.drag(root, right, left, 20);
        slide();
        assertTrue(main.menuPanel.getTranslationX() < 0);
        main.menu.toggle(true);
        slide();
        assertFalse(main.menu.isOpen());

        // The category panel opens from the categories button and closes from the drawer indicator.
        SwipeyActivity.actionBar.findViewById(R.id.btnCategories).performClick();
        slide();
        assertTrue(main.menuPanel.isOpen());
        SwipeyActivity.actionBar.findViewById(R.id.drawer_indicator).performClick();
        slide();
        assertFalse(main.menuPanel.isOpen());
    }
}
