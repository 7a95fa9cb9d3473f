/*
 * Closes the dialog it was built with whenever the view this listener is set on is clicked.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class EditOptionsCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    EditOptionsCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses without cancelling, so no OnCancelListener runs.
        dialog.dismiss();
    }
}
