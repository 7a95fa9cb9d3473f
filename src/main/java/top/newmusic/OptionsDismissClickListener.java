/*
 * Closes the options dialog and nothing more; the clicked view is ignored.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class OptionsDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    OptionsDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
