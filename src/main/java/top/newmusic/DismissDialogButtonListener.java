/*
 * Dismisses the dialog given at construction whenever the view this listener is attached to is
 * clicked.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DismissDialogButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
