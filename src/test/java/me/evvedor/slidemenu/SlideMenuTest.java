/*
 * Checks SlideMenu's drag handling in a 400x600 window that holds a full-width content view, a 200
 * px menu with role 1 and a 150 px menu with role 2. Each drag is replayed through StartApp.drag,
 * then the main looper is run forward so the menu settles before the content's translationX is
 * read. One test covers opening by drag, closing by tap, and opening from code. The other checks
 * that a ViewPager under the menu keeps the swipes it can scroll.
 */
package me.evvedor.slidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import top.newmusic.StartApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SlideMenuTest {
	@Rule
	public final TestRule process = StartApp.newProcess();

	/**
	 * JUnit makes a new test instance for each test method, so each test gets a new activity and
	 * an empty menu.
	 */
	private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();
	private final SlideMenu menu = new SlideMenu(context);

	/**
	 * Height -1 is MATCH_PARENT. role selects the child's slot: 0 for the content, 1 for the menu
	 * that moves the content right by its width, 2 for the one that moves it left.
	 */
	private View add(View child, int width, int role) {
		SlideMenu.LayoutParams params = new SlideMenu.LayoutParams(new ViewGroup.LayoutParams(width, -1));
		params.role = role;
		menu.addView(child, params);
		return child;
	}

	private void drag(float fromX, float toX) {
		StartApp.drag(menu, fromX, toX, 100);
		// Runs the main-looper work due within 500 ms, so the menu's settle movement has finished
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private View layOut(View content) {
		add(content, -1, 0);
		add(new View(context), 200, 1);
		add(new View(context), 150, 2);
		context.setContentView(menu, new ViewGroup.LayoutParams(400, 600));
		// Runs the pending layout pass, so the children have their sizes before any drag is
		// measured against them.
		shadowOf(Looper.getMainLooper()).idle();
		return content;
	}

	@Test
	public void dragsOpenEitherMenuAndATapOnTheContentClosesIt() {
		View content = layOut(new View(context));
		drag(10, 60); // under half the primary menu's width: falls back closed
		assertFalse(menu.isOpen());
		// 290 px to the right is past half of 200, so the left menu opens and the content rests at
		// +200.
		drag(10, 300);
		assertTrue(menu.isOpen());
		assertEquals(200, content.getTranslationX(), 0);
		drag(300, 300); // a tap on the moved content
		assertFalse(menu.isOpen());
		assertEquals(0, content.getTranslationX(), 0);
		// Starting near the right edge and moving left opens the 150 px menu, so the content moves
		// to -150.
		drag(390, 100);
		assertEquals(-150, content.getTranslationX(), 0);
		menu.toggle(false);
		assertFalse(menu.isOpen());
		menu.setOpen(true, false);
		assertEquals(200, content.getTranslationX(), 0);
	}

	/**
	 * On page 0 the pager cannot scroll backwards, so a rightward swipe opens the menu. A leftward
	 * swipe can scroll the pager, so the pager takes it and the menu stays closed.
	 */
	@Test
	public void aViewPagerKeepsTheSwipesItCanScroll() {
		ViewPager pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return 2;
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			// Returns the page view itself as the key, which is why isViewFromObject compares by
			// identity.
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(context);
				container.addView(page);
				return page;
			}
		});
		layOut(pager);
		drag(10, 300); // back from page 0: nothing to scroll, so the primary menu opens
		assertEquals(200, pager.getTranslationX(), 0);
		menu.close(false);
		drag(390, 100); // toward page 1: the pager's
		assertFalse(menu.isOpen());
		assertEquals(1, pager.getCurrentItem());
	}
}
