/*
 * Checks the CubeOut effect of JazzyViewPager. It builds a three-page pager by hand, lays it out
 * at 400 by 400 pixels, drags it a quarter page and then reads each page's Y rotation.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JazzyViewPagerTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    @Test
    public void swipeTurnsThePagesBesideTheCurrentOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final JazzyViewPager pager = new JazzyViewPager(activity, null);
        final View[] pages = new View[3];
        // Each page is passed to setObjectForPosition under its own position as it is made; these
        // are the views whose rotation is checked below.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return pages.length;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                pages[position] = new FrameLayout(container.getContext());
                container.addView(pages[position]);
                pager.setObjectForPosition(pages[position], position);
                return pages[position];
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setTransitionEffect(TransitionType.CubeOut);
        pager.setCurrentItem(1);
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 400));
        // Idling the main looper runs layout, so the pager is 400 pixels wide before the drag
        // starts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        pager.beginFakeDrag();
        pager.fakeDragBy(-100); // a quarter of the way from page 1 to page 2

        // A 100-pixel drag on a 400-pixel page is an offset of 0.25. Page 1 turns by -0.25 × 90 =
        // -22.5 degrees and page 2 by 0.75 × 90 = 67.5, while page 0, on the far side of the
        // current page, stays at 0.
        assertEquals(0f, pages[0].getRotationY(), 0f);
        assertEquals(-22.5f, pages[1].getRotationY(), 0.01f);
        assertEquals(67.5f, pages[2].getRotationY(), 0.01f);
    }
}
