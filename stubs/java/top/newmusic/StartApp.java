/*
 * The host's start, not part of the app: starts the back end's stand-in and launches the app on
 * Robolectric as Android does (the Application config from the manifest, then the launcher
 * nilutechActivity, then main when its countdown ends), saving a PNG of each screen it opens
 * under target/screens/ (Robolectric's native graphics mode draws real pixels).
 * Run: mvn -B test -Dtest=StartApp
 */
package top.newmusic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.sdksandbox.flags.CustomFeatureFlags;
import com.android.sdksandbox.flags.Flags;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Readies the host for a new start of the app. Robolectric's ActivityThread has no system
     * context, which Android 15 reads when an activity is started inside another
     * (LocalActivityManager); with the SDK-sandbox flags off it is not read. Tests share one
     * process, so what an earlier start left in the app's statics (its session cookie, the posts
     * filter, the user's role) is dropped, as a new process would.
     */
    static void newProcess() {
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((name, flag) -> false));
        ((DefaultHttpClient) config.httpClient).getCookieStore().clear();
        config.editMode = 0;
        config.userRole = "";
    }

    /** Runs the main looper, for up to the given real time, until done says so. */
    static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** The intent that the splash's countdown starts, once it has. */
    static Intent countdownIntent(Activity splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** A finger's horizontal drag across root at height y. */
    public static void drag(View root, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
    }

    static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }

    @Test
    public void start() throws Exception {
        stubs.BackendStub.start();
        newProcess();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = Robolectric.buildActivity(nilutechActivity.class).setup().get();
        screenshot(splash, "1-nilutechActivity");
        Activity home = Robolectric.buildActivity(main.class, countdownIntent(splash)).setup().get();
        runUntil(() -> SwipeyFragment.tab0Adapter != null && SwipeyFragment.tab0Adapter.getCount() > 0, 15000);
        screenshot(home, "2-main");
        // The menus open by a drag across the feed's action bar, the category panel from its button.
        View root = home.getWindow().getDecorView();
        int left = root.getWidth() / 10, right = root.getWidth() * 9 / 10;
        drag(root, left, right, 20);
        screenshot(home, "3-main-leftmenu");
        drag(root, right, left, 20);
        drag(root, right, left, 20);
        screenshot(home, "4-main-rightmenu");
        drag(root, left, right, 20);
        SwipeyActivity.actionBar.findViewById(R.id.btnCategories).performClick();
        screenshot(home, "5-main-menuPanel");
    }
}
