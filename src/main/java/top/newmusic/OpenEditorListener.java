package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String postId;

    OpenEditorListener(Dialog dialog, String postId) {
        this.dialog = dialog;
        this.postId = postId;
    }

    // A new post: an empty "postid", the value UploadMedia clears it to on back.
    OpenEditorListener(Dialog dialog) {
        this(dialog, "");
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog first, then opens the editor screen UploadMedia with the post id as the "postid" extra.
        this.dialog.dismiss();

        Intent editorIntent = new Intent(config.appContext, UploadMedia.class);
        editorIntent.putExtra("postid", this.postId);
        config.currentActivity.startActivity(editorIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
