/*
 * Click handler that dismisses the one Dialog handed to its constructor, whichever view fires the
 * click, so each instance serves a single dialog.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for closing a dialog.
 */
class CloseDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    final Settings settings;

    CloseDialogListener(Settings settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
