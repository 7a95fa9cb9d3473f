/*
 * Drives the left menu of main through its clicks and checks what each job shows or starts: the
 * pages list, log-in and log-out, registration with password recovery, the user and dashboard
 * dialogs, the info dialog's links, and rate, share, settings and exit. Before each test, startApp
 * starts stubs.BackendStub, builds main, takes the menu view and settles. Dialogs are read through
 * ShadowDialog.getLatestDialog right after the click that opens them, and toasts through toast().
 * serverDown switches config's shared HTTP client between an unreachable route and a direct one,
 * and each test that turns it on turns it off again before the next request that must succeed.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.newmusic.CommentsListTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The left menu's jobs, clicked in leftmenu as main shows it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * Set by startApp before every test. home is the running main activity, and menu is the first
     * child of its leftMenuZone; every view lookup below starts from menu.
     */
    private Activity home;
    private View menu;

    @Before
    public void startApp() throws Exception {
        // The back end is started before main is built, so it is already up while main is built
        // and settled.
        stubs.BackendStub.start();
        home = Robolectric.buildActivity(main.class).setup().get();
        menu = ((ViewGroup) home.findViewById(R.id.leftMenuZone)).getChildAt(0);
        StartApp.settle();
    }

    /**
     * Reads the text of the toast's own toast_text view. Returns null when no toast has been shown
     * since the last reset.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Opens the login form from the user row, sends it and waits for the reply's toast. */
    private Dialog logIn(String user, String password) throws Exception {
        menu.findViewById(R.id.userlayout).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.username, user);
        type(form, R.id.password, password);
        // Clearing earlier toasts here makes toast() report only what this submit showed, or null
        // if it showed nothing.
        ShadowToast.reset();
        form.findViewById(R.id.btnLogin).performClick();
        StartApp.settle();
        return form;
    }

    /** Sends the app's requests to a port where nothing answers, as when the server can't be reached, or back. */
    private static void serverDown(boolean down) {
        // Setting DEFAULT_PROXY on config.httpClient's parameters routes every later request of
        // that client through localhost port 9, and removing it restores direct connections. The
        // client is shared app state, so every call with true needs a matching call with false.
        if (down) config.httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("localhost", 9));
        else config.httpClient.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
    }

    private Intent started() {
        // Each call removes and returns the oldest activity intent that home has started and not
        // yet handed out, so the calls must follow the clicks in order.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pagesListLoadsAndARowOpensItsPage() throws Exception {
        ListView list = (ListView) menu.findViewById(R.id.pagesList);
        // After the setup's settle, the list holds three page rows, and row 1 is the Help page.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Help", ((TextView) row.findViewById(R.id.listtitlePage)).getText().toString());
        row.findViewById(R.id.listlayoutPage).performClick();
        Intent intent = started();
        assertEquals(singlePage.class.getName(), intent.getComponent().getClassName());
        // Building singlePage from the started intent shows which page the row passed on: its
        // WebView loads a URL that carries page_id=302.
        Activity page = Robolectric.buildActivity(singlePage.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.contents)).getLastLoadedUrl();
        assertTrue(url, url.contains("viewpostappweb.php?page_id=302"));
    }

    @Test
    public void logInRefusesEmptyAndWrongFieldsThenShowsTheUserAndLogsOut() throws Exception {
        // Each case holds a user, a password and the name of the string resource the refusal toast
        // must show. getIdentifier turns that name into a resource id.
        String[][] refused = {{"", "demo123", "empty_username"}, {"nobody", "demo123", "invalid_username"},
                {"demo", "", "empty_password"}, {"demo", "wrong", "incorrect_password"}};
        for (String[] c : refused) {
            Dialog form = logIn(c[0], c[1]);
            assertEquals(home.getString(home.getResources().getIdentifier(c[2], "string", home.getPackageName())), toast());
            // A refusal keeps the form open with its fields visible. Dismissing it lets the next
            // logIn find a fresh form as the latest dialog.
            assertTrue(form.isShowing());
            assertEquals(View.VISIBLE, form.findViewById(R.id.formLayout).getVisibility());
            form.dismiss();
        }
        ImageView avatar = (ImageView) menu.findViewById(R.id.btnUser);
        Drawable loggedOut = avatar.getDrawable();
        // The request list is taken before the log-in and read after it, when it must contain the
        // login.php address.
        List<String> sent = CommentsListTest.requests();
        // A successful log-in closes its form, shows the success toast and writes the user's
        // display name into the menu.
        assertFalse(logIn("demo", "demo123").isShowing());
        assertTrue(sent.toString(), sent.contains("https://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/login.php"));
        assertEquals(home.getString(R.string.loginsuccessful), toast());
        TextView name = (TextView) menu.findViewById(R.id.NameOfUser);
        assertEquals("Demo User", name.getText().toString());
        // The second settle lets the avatar's image arrive. assertNotSame checks only that the
        // ImageView now holds a different Drawable object.
        StartApp.settle();
        assertNotSame(loggedOut, avatar.getDrawable());

        menu.findViewById(R.id.userlayout).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // With the server unreachable, log-out must fail without ending the session. The test
        // expects the error toast, a dialog still shown, config.userLoggedIn still true, the info
        // frame back and the logout spinner hidden again.
        serverDown(true);
        info.findViewById(R.id.btnExitUser).performClick();
        StartApp.settle();
        assertEquals(home.getString(R.string.errorinconnecting), toast());
        assertTrue(info.isShowing() && config.userLoggedIn);
        assertEquals(View.VISIBLE, info.findViewById(R.id.InfoFrame).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.loadinglayoutLogout).getVisibility());
        serverDown(false);
        // The reset keeps the next toast() from returning the connection error left by the failed
        // attempt.
        ShadowToast.reset();
        info.findViewById(R.id.btnExitUser).performClick();
        StartApp.settle();
        // The working log-out closes the dialog and puts the Login label back where the user's
        // name was.
        assertFalse(info.isShowing());
        assertEquals(home.getString(R.string.logoutsuccessful), toast());
        assertEquals(home.getString(R.string.Login), name.getText().toString());
        assertFalse(config.userLoggedIn);
    }

    @Test
    public void registerRecoverThePasswordAndLogInAsTheNewUser() throws Exception {
        // The stand-in prints the e-mails it would send; the test reads them as the user would.
        StringBuffer mail = new StringBuffer();
        PrintStream out = System.out;
        System.setOut(new PrintStream(out) {
            @Override
            public void println(String line) {
                mail.append(line).append('\n');
                super.println(line);
            }
        });
        // The finally block puts the original System.out back even when an assertion inside fails.
        try {
            menu.findViewById(R.id.userlayout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnRegisterInLoginForm).performClick();
            Dialog register = ShadowDialog.getLatestDialog();
            type(register, R.id.usernameRegister, "leftmenuuser");
            type(register, R.id.emailRegister, "leftmenuuser@mail.example");
            // A register attempt against the unreachable server must leave the form visible with
            // its spinner hidden, so it can be sent again unchanged. The second attempt shows the
            // completion layout.
            serverDown(true);
            register.findViewById(R.id.btnRegister).performClick();
            StartApp.settle();
            assertEquals(home.getString(R.string.errorinconnecting), toast());
            assertEquals(View.VISIBLE, register.findViewById(R.id.formRegisterLayout).getVisibility());
            assertEquals(View.GONE, register.findViewById(R.id.loadinglayoutRegister).getVisibility());
            serverDown(false);
            register.findViewById(R.id.btnRegister).performClick();
            StartApp.settle();
            assertTrue(register.findViewById(R.id.RegisterComplateLayout).isShown());
            register.findViewById(R.id.btnOKRegister).performClick();

            menu.findViewById(R.id.userlayout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnForget).performClick();
            Dialog recover = ShadowDialog.getLatestDialog();
            // Recovery is asked for by e-mail address rather than by user name.
            type(recover, R.id.usernameemailRecoverPassword, "leftmenuuser@mail.example");
            recover.findViewById(R.id.btnRecoverPassword).performClick();
            StartApp.settle();
            assertTrue(recover.findViewById(R.id.RecoverPasswordComplateLayout).isShown());
            recover.findViewById(R.id.btnOKRecoverPassword).performClick();
        } finally {
            System.setOut(out);
        }
        // Without the MULTILINE flag, $ matches only at the very end of the buffer. The pattern
        // therefore accepts only a line of this form that was printed last, and group 1 takes the
        // password up to the first whitespace.
        Matcher sent = Pattern.compile("user leftmenuuser, password (\\S+)\n$").matcher(mail);
        assertTrue(mail.toString(), sent.find());
        // Logging in with the mailed password succeeds, and the menu then shows the plain user
        // name.
        logIn("leftmenuuser", sent.group(1));
        assertEquals(home.getString(R.string.loginsuccessful), toast());
        assertEquals("leftmenuuser", ((TextView) menu.findViewById(R.id.NameOfUser)).getText().toString());
    }

    @Test
    public void userInfoAndDashboardOpenTheEditor() throws Exception {
        // Before any log-in, the dashboard answers with the firstlogin toast.
        menu.findViewById(R.id.btndashboard).performClick();
        assertEquals(home.getString(R.string.firstlogin), toast());
        logIn("demo", "demo123");

        menu.findViewById(R.id.userlayout).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The info dialog shows the demo account's e-mail and the author role text.
        assertEquals("demo@newmusic.example", ((TextView) info.findViewById(R.id.txtemailInfo)).getText().toString());
        assertEquals(home.getString(R.string.author), ((TextView) info.findViewById(R.id.txtlevelInfo)).getText().toString());
        info.findViewById(R.id.dismissUserInfo).performClick();
        assertFalse(info.isShowing());

        // For this account, both dashboard rows must be shown, each must close the dashboard when
        // tapped and start UploadMedia. There, the static postId is empty and the Editor's
        // background is config.whiteColor.
        for (int row : new int[]{R.id.btnWritenewpost, R.id.btnUploadMedia}) {
            menu.findViewById(R.id.btndashboard).performClick();
            Dialog dashboard = ShadowDialog.getLatestDialog();
            assertTrue(dashboard.findViewById(row).isShown());
            dashboard.findViewById(row).performClick();
            assertFalse(dashboard.isShowing());
            Intent editor = started();
            assertEquals(UploadMedia.class.getName(), editor.getComponent().getClassName());
            UploadMedia page = Robolectric.buildActivity(UploadMedia.class, editor).setup().get();
            assertEquals("", UploadMedia.postId);
            assertEquals(config.whiteColor, ((ColorDrawable) page.findViewById(R.id.Editor).getBackground()).getColor());
        }
    }

    @Test
    public void infoHelpAndContactRowsSendTheirIntents() throws Exception {
        menu.findViewById(R.id.btnInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("1.0", ((TextView) info.findViewById(R.id.TextVersionName)).getText().toString());
        // Each row holds the id name of a link in the info dialog, the action its click must start
        // and the data URI it must carry. getIdentifier resolves the name, so a renamed view fails
        // the lookup.
        String[][] rows = {{"TextPressTechOfficialWebsite", Intent.ACTION_VIEW, "http://www.presstech.example"},
                {"TextHosseinRahimiOfficialWebsite", Intent.ACTION_VIEW, "http://www.developer.example"},
                {"TextHosseinRahimiOfficialEmail", Intent.ACTION_VIEW, "mailto:developer@developer.example"},
                {"TextHosseinRahimiMobileNumber", Intent.ACTION_DIAL, "tel:+12025550100"},
                {"TextNiluTechOfficialWebsite", Intent.ACTION_VIEW, "http://www.company.example"}};
        for (String[] row : rows) {
            info.findViewById(home.getResources().getIdentifier(row[0], "id", home.getPackageName())).performClick();
            Intent intent = started();
            assertEquals(row[1], intent.getAction());
            assertEquals(row[2], intent.getDataString());
        }
        info.findViewById(R.id.dismiss).performClick();
        assertFalse(info.isShowing());

        menu.findViewById(R.id.btnHelp).performClick();
        // Help opens its page by URI. Mail starts a chooser, so the send intent itself is read
        // from the started intent's EXTRA_INTENT, and its first EXTRA_EMAIL address is checked.
        assertEquals("http://www.newmusic.example/newmusicapp/help/", started().getDataString());
        menu.findViewById(R.id.btnMail).performClick();
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@newmusic.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateShareSettingsAndExitDoWhatTheySay() throws Exception {
        // The store address is built from the package name. Rate opens it, and share ends its text
        // with it after a newline.
        String store = "http://cafebazaar.ir/app/" + home.getPackageName();
        menu.findViewById(R.id.btnRate).performClick();
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());

        // The menu is opened first, so that after the share and half a second of animation the
        // assertion can see the share close it.
        main.menu.setOpen(true, false);
        menu.findViewById(R.id.btnShare).performClick();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(main.menu.isOpen());

        // Settings starts its own activity, while the exit image finishes main itself.
        menu.findViewById(R.id.btnSettings).performClick();
        assertEquals(Settings.class.getName(), started().getComponent().getClassName());
        menu.findViewById(R.id.imgExit).performClick();
        assertTrue(home.isFinishing());
    }
}
