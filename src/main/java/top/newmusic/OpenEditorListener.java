package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String postId;

    OpenEditorListener(Dialog _dialog, String str) {
        this.dialog = _dialog;
        this.postId = str;
    }

    // A new post: an empty "postid", the value UploadMedia clears it to on back.
    OpenEditorListener(Dialog _dialog) {
        this(_dialog, "");
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog first, then opens the editor screen UploadMedia with the post id as the "postid" extra.
        this.dialog.dismiss();

        Intent goSeting = new Intent(config.appContext, UploadMedia.class);
        goSeting.putExtra("postid", this.postId);
        config.currentActivity.startActivity(goSeting);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
