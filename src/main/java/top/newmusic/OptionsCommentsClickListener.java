/*
 * Closes the post's options dialog and opens the comments list screen for that post. The post id
 * goes in the "id" extra, and the screens change with a fade.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OptionsCommentsClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String postId;

    OptionsCommentsClickListener(Dialog dialog, String postId) {
        this.dialog = dialog;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The intent is built on the app context but started from the current activity, which also
        // applies the fade.
        Intent intent = new Intent(config.appContext, commentslist.class);
        intent.putExtra("id", this.postId);
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
