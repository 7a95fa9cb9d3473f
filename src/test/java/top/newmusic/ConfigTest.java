/*
 * Tests the config Application class. Settings saved through config or changed through a settings
 * listener must be read back when a new config instance is created and attached. loadImage must
 * put the decoded image from a file URL into an ImageView. showNewsNotification must post a
 * notification carrying the post title. Native graphics mode gives bitmaps real pixels, so a PNG
 * round trip can be checked pixel by pixel.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    @Test
    public void savedAndListenerChangedSettingsAreWhatConfigHoldsAfterARestart() throws Exception {
        // Stores font size 22. Picking position 3 in the check timer list stores timer 3 and an
        // interval of 3600000 ms, which is one hour.
        config.saveFontSize(22);
        new CheckTimerSelectedListener(null).onItemSelected(null, null, 3, 3);
        // Clears the static fields, so only a reload from storage can bring the values back.
        config.fontSize = 0;
        config.newsCheckTimer = 0;
        config.newsCheckIntervalMillis = 0;

        // The Application is created again, as the system does in a new process.
        config app = new config();
        // attachBaseContext is protected on ContextWrapper, so it is reached by reflection. This
        // gives the new instance a base context before onCreate, in the same order the system
        // uses.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();

        assertEquals(22, config.fontSize);
        assertEquals(3, config.newsCheckTimer);
        assertEquals(3600000, config.newsCheckIntervalMillis);
    }

    @Test
    public void loadImagePutsTheImageOfAFileUrlIntoTheView() throws Exception {
        // A 7x5 solid blue image. The width and the centre pixel checked below show that the
        // decoded file is what the view shows.
        Bitmap image = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        File file = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        config.loadImage("file://" + file.getPath(), view, null, config.dayImageOptions);
        StartApp.settle();

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(7, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(3, 2));
    }

    @Test
    public void newsNotificationCarriesThePostTitle() {
        config.notificationSoundEnabled = false; // the host has no ringtone to play
        config.showNewsNotification("A new post", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // 20 is the notification id that showNewsNotification posts under.
        Notification notification = shadowOf(manager).getNotification(20);
        assertEquals("A new post", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
