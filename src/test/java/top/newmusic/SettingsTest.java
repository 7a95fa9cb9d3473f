/*
 * Drives the Settings screen opened from the left menu. Each spinner and toggle is changed, then
 * the test reads back both the saved preferences and the config fields and list views that should
 * follow them. Night mode finishes the screen and starts a new Settings, which the test builds
 * from that intent. The reset dialog then puts the values back to their defaults.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.ToggleButton;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    @Test
    public void eachControlSavesAndAppliesItsSettingAndTheResetRestoresTheDefaults() throws Exception {
        stubs.BackendStub.start();
        Activity home = Robolectric.buildActivity(main.class).setup().get();
        leftmenu.settingsButton.performClick();
        // Settings is built from the intent the home screen started, so it gets whatever the
        // settings button put in that intent.
        Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(home).getNextStartedActivity()).setup().get();

        ((Spinner) settings.findViewById(R.id.SpinnerSlideEffects)).setSelection(3);
        ((Spinner) settings.findViewById(R.id.SpinnerListEffects)).setSelection(4);
        for (int id : new int[]{R.id.handleToggle, R.id.SlideShowToggle, R.id.ToggleCache, R.id.notificationsoundToggle, R.id.notificationvibratorToggle}) {
            ((ToggleButton) settings.findViewById(id)).toggle();
        }
        // 100 ms of main-looper time lets any work the controls queued there run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The getInt fallbacks, 11 and 1, differ from the chosen 3 and 4, so these checks fail if
        // nothing was saved.
        assertEquals(3, config.preferences.getInt("SLIDE_EFFECT", 11));
        assertEquals(4, config.preferences.getInt("LIST_EFFECT", 1));
        assertTrue(config.preferences.getBoolean("STATUS_FASTSCROLL", false));
        assertTrue(config.bookmarkListView.isFastScrollEnabled() && config.commentListView.isFastScrollEnabled());
        // One toggle() each has turned these four flags off, and the cache setting is saved as
        // false too.
        assertFalse(config.slideShowEnabled || config.cacheEnabled || config.notificationSoundEnabled || config.notificationVibratorEnabled);
        assertFalse(config.preferences.getBoolean("Status_Cache", true));

        // Night mode rebuilds the screen in its colours.
        ((ToggleButton) settings.findViewById(R.id.NightStudyToggle)).toggle();
        assertTrue(settings.isFinishing());
        Intent again = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.class.getName(), again.getComponent().getClassName());
        assertEquals(1, config.nightStudyValue);
        // The old Settings is finishing, so the test goes on with the one that the night-mode
        // intent starts.
        settings = Robolectric.buildActivity(Settings.class, again).setup().get();

        settings.findViewById(R.id.btnresetallsettings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnresetallsettingsyes).performClick();
        // The fallback 0 differs from the defaults 11 and 1, so these checks pass only if reset
        // wrote the defaults back.
        assertEquals(11, config.preferences.getInt("SLIDE_EFFECT", 0));
        assertEquals(1, config.preferences.getInt("LIST_EFFECT", 0));
        assertFalse(config.bookmarkListView.isFastScrollEnabled() || config.preferences.getBoolean("SETTINGS_NIGHTSTUDY", true));
        assertTrue(config.cacheEnabled && config.notificationSoundEnabled && config.notificationVibratorEnabled);
        assertEquals(0, config.nightStudyValue);
        // Confirming the reset also dismisses its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.backtoMenu).performClick();
        assertTrue(settings.isFinishing());
    }
}
