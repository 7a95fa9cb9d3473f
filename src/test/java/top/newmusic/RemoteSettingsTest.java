/*
 * Checks how main applies the settings that the stubbed back end returns at startup. The values
 * are shown in the header and saved to the preferences, the remembered user is logged in, and an
 * update dialog appears when the installed versionCode is lower. The second test rewrites the
 * reply through a response interceptor on config.httpClient. It shows that a blanked value keeps
 * the stored one, and that a text colour without '#' is skipped while the title and the update
 * dialog still take effect.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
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
        // Setup runs main through create, start and resume, which sends the settings request.
        main home = Robolectric.buildActivity(main.class).setup().get();

        // Waits for the reply to be applied before the dialog and the header are inspected.
        StartApp.settle();
        assertTrue(main.updateDialog.isShowing());
        assertEquals("The first version.", ((TextView) main.updateDialog.findViewById(R.id.txtNewVersion)).getText().toString());
        main.updateDialog.findViewById(R.id.btnDownloadApk).performClick();
        // The download button starts a view intent whose data is the APK link from the reply.
        assertEquals("http://www.site.example/dl/NewMusic.apk", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals("New Music", SwipeyActivity.titleView.getText().toString());
        assertEquals(Color.WHITE, SwipeyActivity.titleView.getCurrentTextColor());
        assertEquals("New Music", config.preferences.getString("apptitle", ""));
        // The colour is saved as a lowercase hex string with its '#'.
        assertEquals("#ffffff", config.preferences.getString("textcolor", ""));
        assertEquals("noshow", config.preferences.getString("adview", ""));
        assertTrue(config.userLoggedIn);
        assertEquals("demo", config.userName);
        // Logging in sets config.userId, and the same id is stored under "userID".
        assertEquals(config.userId, config.preferences.getInt("userID", 0));
    }

    @Test
    public void anEmptySettingKeepsTheStoredOneAndAMalformedColourEndsTheReplyOnly() throws Exception {
        stubs.BackendStub.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("top.newmusic").versionCode = 0;
        // The back end's reply, with each value of change[0] replaced by the one after it.
        String[][] change = {{"\"apptitle\":\"New Music\"", "\"apptitle\":\"\"", "\"themecolorgradient\":\"beshow\"",
                "\"themecolorgradient\":\"\"", "\"direction\":\"right\"", "\"direction\":\"\""}};
        ((DefaultHttpClient) config.httpClient).addResponseInterceptor((response, context) -> {
            // Reading the body consumes the entity, so the rewritten body must go back as a new
            // StringEntity for the app to read it.
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            // Steps two at a time through the pairs. For example, i = 0 turns the apptitle value
            // into an empty string.
            for (int i = 0; i < change[0].length; i += 2) body = body.replace(change[0][i], change[0][i + 1]);
            response.setEntity(new StringEntity(body, "UTF-8"));
        });
        config.appTitle = "Old title";
        config.themeGradientMode = "noshow";
        Robolectric.buildActivity(main.class).setup();
        StartApp.settle();
        // Each blanked value leaves its config field as it was before the reply.
        assertEquals("Old title", SwipeyActivity.titleView.getText().toString());
        assertEquals("noshow", config.themeGradientMode);
        assertEquals("right", config.appDirection);

        // Opened again, a text colour without its '#' is left out and the header is still repainted.
        change[0] = new String[]{"\"textcolor\":\"#ffffff\"", "\"textcolor\":\"ffffff\""};
        config.textColor = Color.BLACK;
        Robolectric.buildActivity(main.class).setup();
        StartApp.settle();
        assertTrue(main.updateDialog.isShowing());
        assertEquals("New Music", SwipeyActivity.titleView.getText().toString());
        // The colour stays BLACK even though the title after it was applied.
        assertEquals(Color.BLACK, SwipeyActivity.titleView.getCurrentTextColor());
    }
}
