/*
 * A linear layout that shows a post's comments, plus a static builder for the comment form dialog.
 * setPostID stores the id and inflates the comment list layout into this view. It then styles the
 * title and starts a CommentsLoadThread that fills the comments container. showCommentForm builds
 * a full-width dialog themed by config's gradient mode, the night flag and the icon color. It
 * hides the identity fields for a logged-in user and wires the send, cancel and dismiss controls.
 * The send listener gets the form fields, the parent and post ids, the dialog and the target list.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class postcommentslist extends LinearLayout
{
    /**
     * Only setPostID sets this; showCommentList takes the id as a parameter instead of reading the
     * field.
     */
    private String postId;

    public postcommentslist(final Context context) {
        super(context);
    }

    public postcommentslist(final Context context, final AttributeSet set) {
        super(context, set);
    }

    /**
     * The layout is inflated with attachToRoot true, so it is added as children of this view, and
     * a second call adds it a second time.
     */
    private void showCommentList(final Context context, final String postId) {
        final View content = config.layoutInflater.inflate(R.layout.postcommentslist, this, true);

        final TextView titleText = (TextView)content.findViewById(R.id.CommentTitle);
        titleText.setTypeface(config.appFont);
        titleText.setTextColor(config.textColor);
        // Right-aligned gravity is used for the title, the label row and every form field.
        titleText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        final LinearLayout commentsLayout = (LinearLayout)content.findViewById(R.id.postcommentLayout);
        final LinearLayout labelLayout = (LinearLayout)content.findViewById(R.id.CommentLabel);
        labelLayout.setGravity(Gravity.RIGHT);

        final CommentsLoadThread loadThread = new CommentsLoadThread();
        // The thread gets the post id and the comments container before start, so it has both when
        // it runs.
        loadThread.setPostId(postId);loadThread.setContainer(commentsLayout);loadThread.start();
    }

    /**
     * A null nightMode throws a NullPointerException when it is unboxed at the day or night check.
     */
    static void showCommentForm(final Boolean nightMode, final String parentId, final String postId, final LinearLayout list) {
        // The dialog is tied to config.currentActivity, so that activity must still be running
        // when show() is called.
        final Dialog dialog = new Dialog(config.currentActivity);
        // The no-title feature must be requested before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own backgrounds show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.commentform);
        final LinearLayout optionsLayout = (LinearLayout)dialog.findViewById(R.id.allOptionsX);
        final LinearLayout titleLayout = (LinearLayout)dialog.findViewById(R.id.optionstitleX);
        // The gradient mode "noshow" uses the flat theme color, and any other value draws a
        // gradient from the configured start to end color. The send and cancel buttons repeat the
        // same choice.
        if (config.themeGradientMode.equals("noshow")) {
            titleLayout.setBackgroundColor(config.themeColor);
        }
        else {
            config.setGradientBackground(titleLayout, config.gradientColorStart, config.gradientColorEnd);
        }

        final TextView titleText = (TextView)dialog.findViewById(R.id.OtitleX);
        final TextView nameText = (TextView)dialog.findViewById(R.id.nameofuser);
        final TextView emailText = (TextView)dialog.findViewById(R.id.emailofuser);
        final TextView webText = (TextView)dialog.findViewById(R.id.webofuser);
        final TextView commentText = (TextView)dialog.findViewById(R.id.commentofuser);

        titleText.setTypeface(config.appFont);

        nameText.setTypeface(config.appFont);
        nameText.setGravity(Gravity.RIGHT);

        emailText.setTypeface(config.appFont);
        emailText.setGravity(Gravity.RIGHT);

        webText.setTypeface(config.appFont);
        webText.setGravity(Gravity.RIGHT);

        commentText.setTypeface(config.appFont);
        commentText.setGravity(Gravity.RIGHT);

        titleText.setTextColor(config.textColor);
        if (parentId == "0") {
            titleText.setText(config.appContext.getString(R.string.sendcomments));
        }
        else {
            titleText.setText(config.appContext.getString(R.string.answertocomments));
        }

        // Day mode gives a white panel with black text and searchinput backgrounds; night mode
        // gives a black panel with white text and searchinputwhite backgrounds.
        if (!nightMode) {
            optionsLayout.setBackgroundColor(config.whiteColor);
            nameText.setTextColor(config.blackColor);
            nameText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
            emailText.setTextColor(config.blackColor);
            emailText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
            webText.setTextColor(config.blackColor);
            webText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
            commentText.setTextColor(config.blackColor);
            commentText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
        }
        else {
            optionsLayout.setBackgroundColor(config.blackColor);
            nameText.setTextColor(config.whiteColor);
            nameText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
            emailText.setTextColor(config.whiteColor);
            emailText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
            webText.setTextColor(config.whiteColor);
            webText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
            commentText.setTextColor(config.whiteColor);
            commentText.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
        }

        final Button sendButton = (Button)dialog.findViewById(R.id.btnSendComment);
        sendButton.setTypeface(config.appFont);
        sendButton.setTextColor(config.textColor);
        if (config.themeGradientMode.equals("noshow")) {
            sendButton.setBackgroundColor(config.themeColor);
        }
        else {
            config.setGradientBackground(sendButton, config.gradientColorStart, config.gradientColorEnd);
        }

        // Name, email and website are hidden for a logged-in user; the comment field always stays visible.
        if (config.userLoggedIn) {
            nameText.setVisibility(View.GONE);
            emailText.setVisibility(View.GONE);
            webText.setVisibility(View.GONE);
        }

        // A throwaway WebView supplies the default user agent string, stored in webUserAgent
        // before the submit listener is attached, and is then destroyed.
        final WebView agentView = new WebView(config.currentActivity);
        config.webUserAgent = agentView.getSettings().getUserAgentString();
        agentView.destroy();
        // The listener receives the text views themselves, so it reads their contents when send is
        // tapped, not now.
        sendButton.setOnClickListener(new CommentSubmitListener(nameText, emailText, commentText, webText, parentId, postId, dialog, list));
        final Button cancelButton = (Button)dialog.findViewById(R.id.btnCancelX);
        cancelButton.setTypeface(config.appFont);
        cancelButton.setTextColor(config.textColor);
        if (config.themeGradientMode.equals("noshow")) {
            cancelButton.setBackgroundColor(config.themeColor);
        }
        else {
            config.setGradientBackground(cancelButton, config.gradientColorStart, config.gradientColorEnd);
        }

        // Cancel and the dismiss icon close the same dialog through separate listener classes.
        cancelButton.setOnClickListener(new DismissDialogOnClickListener(dialog));
        final ImageView dismissButton = (ImageView)dialog.findViewById(R.id.dismiss);
        // An iconBlackWhite value of "white" picks the close icon; any other value picks
        // closeblack.
        if (config.iconBlackWhite.equals("white")) {
            dismissButton.setImageResource(R.drawable.close);
        }
        else {
            dismissButton.setImageResource(R.drawable.closeblack);
        }

        dismissButton.setOnClickListener(new DismissDialogButtonListener(dialog));

        // Two hooks target the name field, a runnable posted with a 200 ms delay and an on-show
        // listener, even when the field was hidden above for a logged-in user.
        nameText.postDelayed(new FormKeyboardRunnable(nameText), 200L);
        dialog.setOnShowListener(new FormKeyboardOnShowListener(nameText));

        // The size is set on a copy of the window's attributes and applied after show().
        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(dialog.getWindow().getAttributes());
        // The form spans the full screen width, and its height follows its content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Each call stores the id and inflates and loads the list again.
     */
    public void setPostID(final String postId) {
        this.postId=postId;
        showCommentList(config.appContext,postId);
    }
}
