/*
 * On any click, dismisses the one dialog captured by the constructor; the clicked view is ignored.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DismissDialogOnClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
