/*
 * Click listener that dismisses the dialog handed to its constructor, whatever view was clicked.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
