package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    @Test
    public void mainAppliesAndSavesTheBackEndsSettingsLogsInAndOffersANewerVersion() throws Exception {
        stubs.BackendStub.start();
        // An older app than the back end's last version (1), with a remembered user.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("top.newmusic").versionCode = 0;
        config.appTitle = "Old title";
        config.textColor = Color.BLACK;
        config.userName = "demo";
        config.userPassword = "demo123";
        main home = Robolectric.buildActivity(main.class).setup().get();

        StartApp.settle();
        assertTrue(main.updateDialog.isShowing());
        assertEquals("The first version.", ((TextView) main.updateDialog.findViewById(R.id.txtNewVersion)).getText().toString());
        main.updateDialog.findViewById(R.id.btnDownloadApk).performClick();
        assertEquals("http://www.site.example/dl/NewMusic.apk", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals("New Music", SwipeyActivity.titleView.getText().toString());
        assertEquals(Color.WHITE, SwipeyActivity.titleView.getCurrentTextColor());
        assertEquals("New Music", config.preferences.getString("apptitle", ""));
        assertEquals("#ffffff", config.preferences.getString("textcolor", ""));
        assertEquals("noshow", config.preferences.getString("adview", ""));
        assertTrue(config.userLoggedIn);
        assertEquals("demo", config.userName);
        assertEquals(config.userId, config.preferences.getInt("userID", 0));
    }
}
