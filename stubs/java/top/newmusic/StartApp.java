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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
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
     * Readies the host for a start of the app. Robolectric's ActivityThread has no system context,
     * which Android 15 reads when an activity is started inside another (LocalActivityManager);
     * with the SDK-sandbox flags off it is not read.
     */
    static void readyHost() {
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", new CustomFeatureFlags((name, flag) -> false));
    }

    /**
     * Makes each test a run of a new process of the app. Robolectric keeps the app's classes, and
     * so their statics, from one test to the next; so after each test the app's threads that it
     * left running are waited for (what they post, Robolectric drops), the image loader is shut
     * down and the statics are set as a new process has them, before the next test's Application
     * starts.
     */
    public static TestRule newProcess() {
        return new ExternalResource() {
            @Override
            protected void before() {
                readyHost();
            }

            @Override
            protected void after() {
                try {
                    awaitAppThreads();
                    if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
                    freshStatics();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /** Where the build writes the app's classes. */
    static final Path CLASSES = Paths.get("target/classes");

    static boolean appClass(String name) {
        return name.startsWith("top.newmusic.") || name.startsWith("me.evvedor.");
    }

    /** Threads that a test left running past the wait: that test fails, and the next ones let them be. */
    static final Set<Thread> abandoned = new HashSet<Thread>();

    /**
     * The app's threads but this one: those that run its code or an image loader's task, and those
     * just started, which run no code yet or only Thread.run, before it calls the app's Runnable.
     */
    static Map<Thread, String> appThreads() {
        Map<Thread, String> running = new HashMap<Thread, String>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            boolean app = Arrays.stream(t.getValue()).anyMatch(f -> appClass(f.getClassName())
                    || f.getClassName().startsWith("com.nostra13.universalimageloader.core.") && !f.getClassName().contains(".assist."));
            if (t.getKey() != Thread.currentThread() && !abandoned.contains(t.getKey()) && (app || Arrays.stream(t.getValue()).allMatch(f -> f.getClassName().equals("java.lang.Thread")) && !t.getKey().isDaemon()))
                running.put(t.getKey(), t.getKey().getName() + Arrays.toString(t.getValue()));
        }
        return running;
    }

    static void awaitAppThreads() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !appThreads().isEmpty(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                Map<Thread, String> left = appThreads();
                abandoned.addAll(left.keySet());
                throw new AssertionError("The app's threads did not end: " + left.values());
            }
        }
    }

    /**
     * Waits until the app is idle: none of its threads runs, and the main looper has nothing due,
     * also of what a thread posted as it ended.
     */
    static void settle() throws InterruptedException {
        do {
            awaitAppThreads();
            shadowOf(Looper.getMainLooper()).idle();
        } while (!appThreads().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Sets each static of the app's classes to what a new process gives it: the classes are loaded
     * afresh, apart from the sandbox, and all initialized (an initializer may set another class's
     * statics), and their values are copied over; an object of an app class is made anew.
     */
    static void freshStatics() throws Exception {
        ClassLoader sandbox = config.class.getClassLoader();
        ClassLoader fresh = new ClassLoader(sandbox) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Path file = CLASSES.resolve(name.replace('.', '/') + ".class");
                if (!appClass(name) || !Files.exists(file)) return super.loadClass(name, resolve);
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try {
                        byte[] code = Files.readAllBytes(file);
                        return defineClass(name, code, 0, code.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        List<String> names;
        try (Stream<Path> files = Files.walk(CLASSES)) {
            names = files.map(f -> CLASSES.relativize(f).toString().replace(File.separatorChar, '.'))
                    .filter(n -> n.endsWith(".class") && appClass(n)).map(n -> n.substring(0, n.length() - 6)).collect(Collectors.toList());
        }
        for (String name : names) Class.forName(name, true, fresh);
        for (String name : names) {
            for (Field field : Class.forName(name, false, sandbox).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                Field initial = Class.forName(name, false, fresh).getDeclaredField(field.getName());
                initial.setAccessible(true);
                field.setAccessible(true);
                Object value = initial.get(null);
                if (value != null && value.getClass().getClassLoader() == fresh) {
                    Constructor<?> make = sandbox.loadClass(value.getClass().getName()).getDeclaredConstructor();
                    make.setAccessible(true);
                    value = make.newInstance();
                }
                field.set(null, value);
            }
        }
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
        settle();
        return shadowOf(splash).getNextStartedActivity();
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
        readyHost();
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
