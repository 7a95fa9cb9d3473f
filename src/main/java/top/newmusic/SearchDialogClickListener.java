/*
 * Starts a Search activity for the text typed in the dialog, with a fade transition, and then
 * dismisses the dialog; the ArtistCat argument is not kept.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class SearchDialogClickListener implements View.OnClickListener {
    private final EditText input;
    private final Dialog dialog;

    SearchDialogClickListener(ArtistCat cat, EditText input, Dialog dialog) {
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(config.appContext, Search.class);
        intent.putExtra("catid", "search");
        // Spaces become plus signs, so "red rose" is sent as "red+rose"; catid is fixed to
        // "search".
        intent.putExtra("keyword", input.getText().toString().replace(" ", "+"));
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        dialog.dismiss();
    }
}
