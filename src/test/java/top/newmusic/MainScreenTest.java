package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void countdownOpensMainWhoseFeedShowsPostsAndWhoseMenusOpen() throws Exception {
        stubs.BackendStub.start();
        Activity splash = Robolectric.buildActivity(nilutechActivity.class).setup().get();
        Intent next = StartApp.countdownIntent(splash);
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(main.class, next).setup().get();

        // The first tab lists the stand-in's category 7810, newest first.
        assertTrue(StartApp.runUntil(() -> SwipeyFragment.tab0Adapter != null && SwipeyFragment.tab0Adapter.getCount() > 0, 15000));
        assertTrue(((CommentItem) SwipeyFragment.tab0Adapter.getItem(0)).title.endsWith("Weekend Playlist"));

        // A drag across the feed's action bar opens the left menu one way and the right menu the other.
        View root = home.getWindow().getDecorView();
        int left = root.getWidth() / 10, right = root.getWidth() * 9 / 10;
        StartApp.drag(root, left, right, 20);
        settle();
        assertTrue(main.menuPanel.getTranslationX() > 0);
        StartApp.drag(root, right, left, 20);
        StartApp.drag(root, right, left, 20);
        settle();
        assertTrue(main.menuPanel.getTranslationX() < 0);
        main.menu.toggle(true);
        settle();
        assertFalse(main.menu.isOpen());

        // The category panel opens from the categories button and closes from the drawer indicator.
        SwipeyActivity.actionBar.findViewById(R.id.btnCategories).performClick();
        settle();
        assertTrue(main.menuPanel.isOpen());
        SwipeyActivity.actionBar.findViewById(R.id.drawer_indicator).performClick();
        settle();
        assertFalse(main.menuPanel.isOpen());
    }
}
