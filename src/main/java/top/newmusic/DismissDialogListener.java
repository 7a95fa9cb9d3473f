/*
 * Click handler that closes the Dialog given at construction. The clicked view is ignored, and
 * each instance is tied to exactly one dialog.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

/**
     * Listener for dismissing a dialog.
     */
class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final Settings settings;
    
    DismissDialogListener(Settings settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
