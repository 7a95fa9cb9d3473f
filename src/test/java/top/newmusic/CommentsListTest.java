/*
 * Tests the comment list screen, the comment form, and comments shown inside a post's page against
 * the back end. Helpers post comments directly to the commenter endpoint, record the address of
 * each HTTP request the app sends afterwards, and join the texts of a view tree for comparison.
 * The tests cover loading a second page when the last row is shown, reloading the list after a
 * send, replies that check name and email unless the user is logged in, and rendering a failed or
 * empty response.
 */
package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.ExecutionContext;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class CommentsListTest {
    @Rule
    public final TestRule process = StartApp.newProcess();

    /**
     * The endpoint that takes new comments. send and the app's form both post to it, and
     * requests() checks for it.
     */
    static final String COMMENTER = "https://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/commenter.php";

    @BeforeClass
    public static void backEnd() {
        BackendStub.start();
    }

    /**
     * Posts a comment as author "Reader" and fails the test unless the body of the reply is
     * exactly "commentsent". The author name shows up later as "Reader : " in the rendered
     * comments.
     */
    static void send(String postId, String text) {
        ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("author", "Reader"));
        form.add(new BasicNameValuePair("email", "reader@mail.example"));
        form.add(new BasicNameValuePair("comment", text));
        form.add(new BasicNameValuePair("comment_post_ID", postId));
        assertEquals("commentsent", HttpHelper.request(COMMENTER, form));
    }

    /** The address of each request that the app sends from now on, with its scheme. */
    static List<String> requests() {
        // The list is synchronized because the interceptor runs on whatever thread sends the
        // request, not on the test thread.
        List<String> urls = Collections.synchronizedList(new ArrayList<String>());
        ((DefaultHttpClient) config.httpClient).addRequestInterceptor((request, context) -> urls.add(
                ((HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST)).toURI() + request.getRequestLine().getUri()));
        return urls;
    }

    static void type(Dialog form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    /** The texts of a view and all views inside it. */
    static String texts(View v) {
        // A TextView adds its text plus a "|" separator. A ViewGroup adds its children's texts
        // depth-first in child order, and any other view adds nothing. Example: a row holding
        // "Reader : " and "Seen it live" gives "Reader : |Seen it live|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    static commentslist open(String postId) {
        // The post id goes in the "id" extra. setup() takes the activity through create, start and
        // resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), commentslist.class).putExtra("id", postId);
        return Robolectric.buildActivity(commentslist.class, intent).setup().get();
    }

    @Test
    public void listsThePostsCommentsAndLoadsTheNextPageAtTheLastRow() throws Exception {
        // Sends twelve comments. The list shows newest first, ten per page, so row 0 is "Comment
        // 12".
        for (int i = 1; i <= 12; i++) send("118", "Comment " + i);
        commentslist screen = open("118");
        StartApp.settle();
        assertEquals(10, commentslist.adapter.getCount());
        assertEquals("Comment 12", ((CommentItem) commentslist.adapter.getItem(0)).title);

        // Selecting row 9, the last loaded row, asks for the next page. That page brings the
        // remaining two, ending with "Comment 1".
        screen.listView.setSelection(9);
        StartApp.settle();
        assertEquals(12, commentslist.adapter.getCount());
        assertEquals("Comment 1", ((CommentItem) commentslist.adapter.getItem(11)).title);
        // Reaching row 11 asks again. The empty reply sets noMoreComments and adds no rows.
        screen.listView.setSelection(11);
        StartApp.settle();
        assertTrue(commentslist.noMoreComments);
        assertEquals(12, commentslist.adapter.getCount());
    }

    @Test
    public void aCommentSentFromTheFormShowsAfterTheListReloads() throws Exception {
        // Comments are open and no registration is asked for, so the form may send.
        config.defaultCommentStatus = "open";
        config.commentRegistration = "0";
        commentslist screen = open("119");
        StartApp.settle();
        assertTrue(commentslist.noMoreComments);
        assertEquals(0, commentslist.adapter.getCount());

        screen.findViewById(R.id.btnAddCategories).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.nameofuser)).setText("Guest");
        ((TextView) form.findViewById(R.id.emailofuser)).setText("guest@mail.example");
        ((TextView) form.findViewById(R.id.commentofuser)).setText("Nice song");
        // Recording starts before the send button is pressed, so any address in the list comes
        // from that send.
        List<String> sent = requests();
        form.findViewById(R.id.btnSendComment).performClick();

        StartApp.settle();
        assertTrue(sent.toString(), sent.contains(COMMENTER));
        assertEquals(1, commentslist.adapter.getCount());
        assertTrue(commentslist.noMoreComments);
        assertEquals("Nice song", ((CommentItem) commentslist.adapter.getItem(0)).title);
        assertTrue(!form.isShowing());
    }

    @Test
    public void aReplyFromARowNeedsTheNameAndEmailTheSettingsAskForWhichALogInHides() throws Exception {
        config.defaultCommentStatus = "open";
        config.commentRegistration = "0";
        config.requireNameEmail = "1";
        config.userLoggedIn = false;
        send("120", "First");
        commentslist screen = open("120");
        // The last row, once shown, asks for the next page, which the stand-in doesn't have.
        StartApp.settle();
        assertEquals(1, commentslist.adapter.getCount());
        assertTrue(commentslist.noMoreComments);
        String firstId = ((CommentItem) commentslist.adapter.getItem(0)).id;
        // Builds the row with a null convertView, so the reply button below belongs to the first
        // comment.
        View row = commentslist.adapter.getView(0, null, screen.listView);

        // While logged in, the reply form hides the name, email and web fields.
        config.userLoggedIn = true;
        row.findViewById(R.id.btnComment).performClick();
        Dialog loggedIn = ShadowDialog.getLatestDialog();
        for (int field : new int[]{R.id.nameofuser, R.id.emailofuser, R.id.webofuser})
            assertEquals(View.GONE, loggedIn.findViewById(field).getVisibility());
        loggedIn.dismiss();
        config.userLoggedIn = false;

        row.findViewById(R.id.btnComment).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.answertocomments), ((TextView) form.findViewById(R.id.OtitleX)).getText().toString());
        type(form, R.id.commentofuser, "A reply");
        // Because requireNameEmail is "1", a reply without a name is refused. The name field's
        // hint turns red and the dialog stays open.
        form.findViewById(R.id.btnSendComment).performClick();
        assertEquals(config.redColor, ((TextView) form.findViewById(R.id.nameofuser)).getCurrentHintTextColor());
        assertTrue(form.isShowing());
        type(form, R.id.nameofuser, "Guest");
        type(form, R.id.emailofuser, "guest@mail.example");
        form.findViewById(R.id.btnSendComment).performClick();
        StartApp.settle();
        assertEquals(2, commentslist.adapter.getCount());
        assertTrue(commentslist.noMoreComments);
        assertEquals("A reply", ((CommentItem) commentslist.adapter.getItem(0)).title);
        // Reads the post's comments from the back end directly, to check that the reply was stored
        // with the first comment's id as its parent.
        String reply = HttpHelper.request("http://www.app-server.example/newmusicapp/wp-content/plugins/presstech/app/allcommentsjson.php?postid=120", null);
        assertTrue(reply, reply.contains("\"comment\":\"A reply\"") && reply.contains("\"parent\":\"" + firstId + "\""));
    }

    @Test
    public void aPostsPageShowsItsCommentsAndACommentSentThereIsInTheNextReply() throws Exception {
        config.defaultCommentStatus = "open";
        config.commentRegistration = "0";
        config.requireNameEmail = "1";
        config.userLoggedIn = false;
        // The commentsInContent value that puts a comments section in the post page, as the
        // VISIBLE check below shows.
        config.commentsInContent = "beshow";
        send("121", "Seen it live");
        config.currentActivity = Robolectric.setupActivity(android.app.Activity.class);
        PostPageTest.openPager(2, "121");
        View page = contentpage.pager.findViewFromObject(contentpage.pager.getCurrentItem());
        android.webkit.WebView web = page.findViewById(R.id.contents);
        // Calls the page's WebViewClient.onPageFinished directly. The comments section must be
        // visible after this call.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.commentslistinpost).getVisibility());
        LinearLayout comments = page.findViewById(R.id.postcommentLayout);
        StartApp.settle();
        // One child is the comment and the other is the add-comment row. The comments come first,
        // newest on top, so child 1 is the row that opens the form.
        assertEquals(2, comments.getChildCount());
        assertTrue(texts(comments), texts(comments).startsWith("Reader : |Seen it live|"));

        comments.getChildAt(1).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.nameofuser, "Guest");
        type(form, R.id.emailofuser, "guest@mail.example");
        type(form, R.id.commentofuser, "Me too");
        form.findViewById(R.id.btnSendComment).performClick();
        StartApp.settle();
        assertEquals(3, comments.getChildCount());
        assertTrue(texts(comments), texts(comments).startsWith("Guest : |Me too|Reader : |Seen it live|"));

        // Another post's reply that is an error page, or no reply, shows only the add-comment row.
        for (String reply : new String[]{"Server error", null}) {
            // Sets the response directly and runs the renderer on the test thread. A reply that
            // cannot be read, or none at all, leaves only the add-comment row.
            CommentsLoadThread failed = new CommentsLoadThread();
            failed.setContainer(new LinearLayout(page.getContext()));
            failed.response = reply;
            new CommentsRenderer(failed).run();
            assertEquals(texts(failed.container), 1, failed.container.getChildCount());
        }
    }
}
