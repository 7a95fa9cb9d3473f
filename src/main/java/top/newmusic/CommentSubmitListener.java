/*
 * Validates the comment dialog's fields on click, marking empty fields red and showing a toast for
 * a malformed email. Each check only adds to hasError, so one click can flag several fields. Only
 * when nothing failed are the fields packed into form pairs, and a CommentTask is started with the
 * dialog, the post id and the list layout.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Checks the comment form, marks empty required fields with a red hint, and posts the comment on a
 * CommentTask thread only if every check passes.
 */
class CommentSubmitListener implements View.OnClickListener {
    private final TextView authorField;
    private final TextView emailField;
    private final TextView commentField;
    private final TextView urlField;
    private final String parentId;
    private final Dialog dialog;
    private final String postId;
    private final LinearLayout layout;

    CommentSubmitListener(TextView author, TextView email, TextView comment, TextView url, String parent, String post, Dialog commentDialog, LinearLayout list) {
        authorField = author;
        emailField = email;
        commentField = comment;
        urlField = url;
        parentId = parent;
        postId = post;
        dialog = commentDialog;
        layout = list;
    }

    @Override
    public void onClick(View v) {
        // hasError is only ever set to true, so a failure in any check blocks the submit.
        Boolean hasError = false;

        // Name and email are required only for users who are not logged in, and only when
        // requireNameEmail is "1".
        if (!config.userLoggedIn && config.requireNameEmail.equals("1")) {
            if (authorField.getText().length() == 0) {
                authorField.setHintTextColor(config.redColor);
                hasError = true;
            }
            if (emailField.getText().length() == 0) {
                emailField.setHintTextColor(config.redColor);
                hasError = true;
            }
        }
        // The comment text is required for every user.
        if (commentField.getText().length() == 0) {
            commentField.setHintTextColor(config.redColor);
            hasError = true;
        }
        if (emailField.getText().length() > 0) {
            String[] mailCheckArray = emailField.getText().toString().split("@");
            if (mailCheckArray.length < 2) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.erroremailnotvalid), false);
                hasError = true;
            } else if (mailCheckArray[1].split("\\.").length < 2) {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.erroremailnotvalid), false);
                hasError = true;
            }
        }

        if (!hasError) {
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // Every field is sent even when empty. parentId and postId pass through exactly as the
            // caller gave them.
            nameValuePairs.add(new BasicNameValuePair("author", authorField.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("email", emailField.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("url", urlField.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("comment", commentField.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("comment_parent", parentId));
            nameValuePairs.add(new BasicNameValuePair("comment_post_ID", postId));
            nameValuePairs.add(new BasicNameValuePair("comment_agent", config.webUserAgent));

            // A new CommentTask is started for each valid submit.
            CommentTask postTask = new CommentTask();
            postTask.setParams(nameValuePairs);
            postTask.setDialog(dialog);
            postTask.setPostId(postId);
            postTask.setList(layout);
            postTask.start();
        }
    }
}
