/*
 * Checks that JazzyListView gives its transition effect to rows scrolled into view but not to rows
 * already shown. With effect 9, a newly shown row starts at alpha 0, while a row visible before
 * the scroll stays at 1. It runs with the plain Android Application.
 */
package top.newmusic.com.twotoasters.jazzylistview.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JazzyListViewTest {
    @Rule
    public final TestRule process = top.newmusic.StartApp.newProcess();

    @Test
    public void rowScrolledIntoViewStartsFromTheEffectsFirstState() {
        JazzyListView list = new JazzyListView(RuntimeEnvironment.getApplication(), null);
        String[] rows = new String[100];
        java.util.Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1, rows));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // An exact 400 by 400 measure and layout give a fixed set of visible rows to compare with
        // after the scroll.
        list.layout(0, 0, 400, 400);
        int lastShown = list.getLastVisiblePosition();

        list.setTransitionEffect(9); // "Fade" in R.array.listeffects
        // The effect is set after the first layout, so only rows bound by this scroll can receive
        // it.
        list.scrollListBy(100);

        View newRow = list.getChildAt(list.getChildCount() - 1);
        assertTrue(list.getLastVisiblePosition() > lastShown);
        assertEquals(0f, newRow.getAlpha(), 0f);
        assertEquals(1f, list.getChildAt(lastShown - list.getFirstVisiblePosition()).getAlpha(), 0f);
    }
}
