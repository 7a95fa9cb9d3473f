package top.newmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class CommentsListTest {
    static final String COMMENTER = "http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/commenter.php";

    @BeforeClass
    public static void backEnd() {
        BackendStub.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static commentslist open(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), commentslist.class).putExtra("id", postId);
        return Robolectric.buildActivity(commentslist.class, intent).setup().get();
    }

    @Test
    public void listsThePostsCommentsAndLoadsTheNextPageAtTheLastRow() throws Exception {
        for (int i = 1; i <= 12; i++) {
            ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
            form.add(new BasicNameValuePair("author", "Reader"));
            form.add(new BasicNameValuePair("email", "reader@mail.example"));
            form.add(new BasicNameValuePair("comment", "Comment " + i));
            form.add(new BasicNameValuePair("comment_post_ID", "118"));
            assertEquals("commentsent", HttpHelper.get(COMMENTER, form));
        }
        commentslist screen = open("118");
        waitFor(() -> commentslist.adapter.getCount() == 10);
        assertEquals("Comment 12", ((CommentItem) commentslist.adapter.getItem(0)).title);

        screen.listView.setSelection(9);
        waitFor(() -> commentslist.adapter.getCount() == 12);
        assertEquals("Comment 1", ((CommentItem) commentslist.adapter.getItem(11)).title);
        screen.listView.setSelection(11);
        waitFor(() -> commentslist.noMoreComments);
        assertEquals(12, commentslist.adapter.getCount());
    }

    @Test
    public void aCommentSentFromTheFormShowsAfterTheListReloads() throws Exception {
        config.defaultCommentStatus = "open";
        config.commentRegistration = "0";
        commentslist screen = open("119");
        waitFor(() -> commentslist.noMoreComments);
        assertEquals(0, commentslist.adapter.getCount());

        screen.findViewById(R.id.btnAddCategories).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.nameofuser)).setText("Guest");
        ((TextView) form.findViewById(R.id.emailofuser)).setText("guest@mail.example");
        ((TextView) form.findViewById(R.id.commentofuser)).setText("Nice song");
        form.findViewById(R.id.btnSendComment).performClick();

        waitFor(() -> commentslist.adapter.getCount() == 1);
        assertEquals("Nice song", ((CommentItem) commentslist.adapter.getItem(0)).title);
        assertTrue(!form.isShowing());
    }
}
