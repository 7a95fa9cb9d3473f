/*
 * Follows the new-post notifier from boot to widget. The boot receiver starts the lastnews
 * service, which polls the stubbed back end. For a post newer than the stored id it posts a
 * notification, with vibration and sound, and records the new-post count that the home-screen
 * widget then shows. Turning the settings toggle off stops the running service. Shared state is
 * config.preferences plus config.newsCheckIntervalMillis, and both are set before the service
 * starts so that its checks come quickly.
 */
package top.newmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewPostNotifierTest.HomeScreen.class)
public class NewPostNotifierTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /** The home screen: an update for the provider reaches each of its placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class HomeScreen extends ShadowAppWidgetManager {
        /**
         * Sends a provider-wide update on to the per-id overload, with every widget id registered
         * for that provider. Views made by createWidget therefore receive the RemoteViews and can
         * be read.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void startedAtBootItNotifiesOfTheNewestPostOnceCountsItOnTheWidgetAndStopsWhenTurnedOff() throws Exception {
        // Every check the service makes is answered by this stub.
        stubs.BackendStub.start();
        Application app = RuntimeEnvironment.getApplication();
        // The device's notification sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // The feed last showed post 129; one newer post (130) is in the news category since.
        config.preferences.edit().putInt("LAST_POST_ID_NUMBER_WIDGET", 129).commit();
        // The settings screen, open, has applied the saved check interval; checks now come every 100 ms.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Assigned only after the Settings activity is set up, so this value, and not the one
        // Settings applied, is what the service reads.
        config.newsCheckIntervalMillis = 100;

        // Cleared, so the next lookup returns the service the receiver starts and not one started
        // during setup.
        shadowOf(app).clearStartedServices();
        new StartServiceAtBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(lastnews.class.getName(), started.getComponent().getClassName());
        // The receiver only records the start intent here, so the service is built and started by
        // hand from that same intent.
        Robolectric.buildService(lastnews.class, started).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checks run on the service's own thread, so the test polls for up to 10 seconds for the
        // first notification.
        assertTrue(StartApp.runUntil(() -> shadowOf(notifications).size() > 0, 10000));
        Notification shown = shadowOf(notifications).getNotification(20);
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("Morning Road"));
        assertNotNull(shown.getLargeIcon());
        // Expects the pattern of 0 ms delay, 100 ms vibration, then a 1000 ms pause.
        assertArrayEquals(new long[]{0, 100, 1000}, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // The next checks find nothing newer and notify no more.
        notifications.cancelAll();
        // Blanking the stored count lets the wait below see a later check write "1" again.
        config.preferences.edit().putString("LAST_POST_COUNT", "").commit();
        // The count is still "1" after this check, because the stored last id gets no newer post
        // to compare against.
        assertTrue(StartApp.runUntil(() -> "1".equals(config.preferences.getString("LAST_POST_COUNT", "")), 5000));
        // The condition never holds, so this simply waits 300 ms, about three more checks at the
        // 100 ms interval. None of them may post a notification.
        StartApp.runUntil(() -> false, 300);
        assertEquals(0, shadowOf(notifications).size());
        // Each check runs in the checking thread's one loop, not a call deeper than the last.
        assertEquals(1, Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .filter(f -> f.getMethodName().equals("checkNewPostsLoop")).count());

        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Creating the widget runs the provider's update, which HomeScreen delivers to this view.
        // The text must show the stored count.
        View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(WidgetNotificationCountProvider.class, R.layout.widgetnotificationcount));
        assertEquals("1", ((TextView) widget.findViewById(R.id.txtpostcount)).getText().toString());
        widget.findViewById(R.id.widgeticon).performClick();
        assertEquals(main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Turned off in the settings, the running service is stopped.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // Reported as running, so that the settings toggle finds the lastnews service to stop.
        running.service = new ComponentName(app, lastnews.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ((ToggleButton) settings.findViewById(R.id.notificationToggle)).setChecked(false);
        // The toggle change alone must stop the service; nothing else in the test stops it.
        assertEquals(lastnews.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
