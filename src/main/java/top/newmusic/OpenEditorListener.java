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

    @Override
    public void onClick(View view) {
        // Closes the dialog first, then opens Editor with the post id as the "postid" extra.
        this.dialog.dismiss();

        Intent goSeting = new Intent(config.appContext, Editor.class);
        goSeting.putExtra("postid", this.postId);
        config.currentActivity.startActivity(goSeting);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
