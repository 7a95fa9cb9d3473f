/*
 * Checks that touches on a SeekArc turn their angle into progress and reach the change listener in
 * order: one start, one change flagged as from the user for each touch, then stop. It runs with
 * the plain Android Application rather than the app's, in a fresh process from
 * StartApp.newProcess.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeekArcTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    @Test
    public void touchOnTheArcSetsProgressAndTellsTheListener() {
        SeekArc arc = new SeekArc(RuntimeEnvironment.getApplication(), null);
        // With max 100, the expected values make progress count hundredths of a turn. Laid out 200
        // by 200, the arc's centre is (100, 100), and the touches below are placed around it.
        arc.setMax(100);
        arc.layout(0, 0, 200, 200);
        final StringBuilder calls = new StringBuilder();
        arc.setOnSeekArcChangeListener(new OnSeekArcChangeListener() {
            public void onStartTracking(SeekArc seekArc) {
                calls.append("start ");
            }

            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                calls.append(progress).append(fromUser ? " user " : " code ");
            }

            public void onStopTracking(SeekArc seekArc) {
                calls.append("stop");
            }
        });

        touch(arc, MotionEvent.ACTION_DOWN, 190, 100); // three o'clock: a quarter of the way round
        touch(arc, MotionEvent.ACTION_MOVE, 100, 190); // six o'clock: half way
        touch(arc, MotionEvent.ACTION_UP, 100, 190);

        assertEquals("start 25 user 50 user stop", calls.toString());
        assertEquals(50, arc.getProgress());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is sent through dispatchTouchEvent, the path a real touch takes, with down
        // time and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
